/*
 * Maps LocalCache objects to rows of the LOCAL_CACHE table for greenDAO. Properties fixes each
 * field's position from 0 to 11, and that position drives both directions: bindValues writes field
 * n to statement parameter n+1, and readEntity reads it from cursor column offset+n. Booleans are
 * stored as 0 or 1 and Date as epoch milliseconds. After an insert, updateKeyAfterInsert writes
 * the SQLite row id back into the entity, and getKey and hasKey then report it.
 */
package com.mivelor.lib.feedback.data;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;

public class LocalCacheDao extends AbstractDao<LocalCache, Long> {

    public static final String TABLENAME = "LOCAL_CACHE";

    public static class Properties {
        /**
         * Id is the only property flagged as primary key (fourth argument true). It maps to `_id`,
         * while the others use upper-case column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, int.class, "remoteId", false, "REMOTE_ID");
        public final static Property Source = new Property(2, String.class, "source", false, "SOURCE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * Stored as an INTEGER holding milliseconds since the epoch.
         */
        public final static Property Date = new Property(4, Date.class, "date", false, "DATE");
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Read = new Property(6, boolean.class, "read", false, "READ");
        public final static Property Sync = new Property(7, boolean.class, "sync", false, "SYNC");
        public final static Property Column1 = new Property(8, String.class, "column1", false, "COLUMN1");
        public final static Property Column2 = new Property(9, String.class, "column2", false, "COLUMN2");
        public final static Property Column3 = new Property(10, String.class, "column3", false, "COLUMN3");
        public final static Property Column4 = new Property(11, String.class, "column4", false, "COLUMN4");
    }

    public LocalCacheDao(DaoConfig config) {
        super(config);
    }
    
    public LocalCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // `_id` is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's rowid. An
        // insert with a null id usually gets max(rowid)+1, and after the highest row is deleted
        // its id can be handed out again. Every other column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REMOTE_ID\" INTEGER NOT NULL ," + // 1: remoteId
                "\"SOURCE\" TEXT NOT NULL ," + // 2: source
                "\"CONTENT\" TEXT NOT NULL ," + // 3: content
                "\"DATE\" INTEGER NOT NULL ," + // 4: date
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 5: timestamp
                "\"READ\" INTEGER NOT NULL ," + // 6: read
                "\"SYNC\" INTEGER NOT NULL ," + // 7: sync
                "\"COLUMN1\" TEXT NOT NULL ," + // 8: column1
                "\"COLUMN2\" TEXT NOT NULL ," + // 9: column2
                "\"COLUMN3\" TEXT NOT NULL ," + // 10: column3
                "\"COLUMN4\" TEXT NOT NULL );"); // 11: column4
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "LOCAL_CACHE".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocalCache entity) {
        // Clearing first matters because a statement may be reused. When id is null below,
        // parameter 1 stays NULL instead of keeping a previous entity's id, and SQLite then
        // assigns a new rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        stmt.bindString(3, entity.getSource());
        stmt.bindString(4, entity.getContent());
        // getDate() must be non-null, since getTime is called on it; for example, a Date of 1000
        // ms is stored as 1000.
        stmt.bindLong(5, entity.getDate().getTime());
        stmt.bindLong(6, entity.getTimestamp());
        // true is written as 1 and false as 0 to fit the INTEGER column.
        stmt.bindLong(7, entity.getRead() ? 1L: 0L);
        stmt.bindLong(8, entity.getSync() ? 1L: 0L);
        stmt.bindString(9, entity.getColumn1());
        stmt.bindString(10, entity.getColumn2());
        stmt.bindString(11, entity.getColumn3());
        stmt.bindString(12, entity.getColumn4());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocalCache entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must keep the
        // same parameter order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        stmt.bindString(3, entity.getSource());
        stmt.bindString(4, entity.getContent());
        stmt.bindLong(5, entity.getDate().getTime());
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getRead() ? 1L: 0L);
        stmt.bindLong(8, entity.getSync() ? 1L: 0L);
        stmt.bindString(9, entity.getColumn1());
        stmt.bindString(10, entity.getColumn2());
        stmt.bindString(11, entity.getColumn3());
        stmt.bindString(12, entity.getColumn4());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when `_id` is NULL, the only column that allows it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalCache readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from columns offset to offset+11. The offset lets the same code
        // read an entity that starts partway through a wider row. For READ and SYNC any non-zero
        // value becomes true, so a stored 2 reads as true.
        LocalCache entity = new LocalCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // remoteId
            cursor.getString(offset + 2), // source
            cursor.getString(offset + 3), // content
            new Date(cursor.getLong(offset + 4)), // date
            cursor.getLong(offset + 5), // timestamp
            cursor.getShort(offset + 6) != 0, // read
            cursor.getShort(offset + 7) != 0, // sync
            cursor.getString(offset + 8), // column1
            cursor.getString(offset + 9), // column2
            cursor.getString(offset + 10), // column3
            cursor.getString(offset + 11) // column4
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalCache entity, int offset) {
        // Refreshes an existing entity in place, using the same column mapping as the overload
        // above; keep the two in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.getInt(offset + 1));
        entity.setSource(cursor.getString(offset + 2));
        entity.setContent(cursor.getString(offset + 3));
        entity.setDate(new Date(cursor.getLong(offset + 4)));
        entity.setTimestamp(cursor.getLong(offset + 5));
        entity.setRead(cursor.getShort(offset + 6) != 0);
        entity.setSync(cursor.getShort(offset + 7) != 0);
        entity.setColumn1(cursor.getString(offset + 8));
        entity.setColumn2(cursor.getString(offset + 9));
        entity.setColumn3(cursor.getString(offset + 10));
        entity.setColumn4(cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LocalCache entity, long rowId) {
        // rowId is the id SQLite assigned on insert. For example, inserting into an empty table
        // with a null id gives 1, which becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalCache entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalCache entity) {
        // False for an entity that has not been inserted and so has a null id; the entity itself
        // must be non-null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows updates and in-place refreshes, which the setter-based readEntity overload
        // supports.
        return true;
    }
    
}
