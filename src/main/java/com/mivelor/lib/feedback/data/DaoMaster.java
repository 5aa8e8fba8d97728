/*
 * Sets up greenDAO for the LOCAL_CACHE schema at version 1. The open helpers create the table when
 * the database is new, and DevOpenHelper rebuilds it on upgrade. The constructor registers
 * LocalCacheDao so that its config lands in daoConfigMap, which each DaoSession made by newSession
 * reads. newDevSession chains these steps: it opens a writable database, wraps it in a DaoMaster
 * and starts a session.
 */
package com.mivelor.lib.feedback.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers and to AbstractDaoMaster. Raising it makes an existing database
     * go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LocalCacheDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        LocalCacheDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so no IF NOT EXISTS is added. onCreate only runs for a new database,
            // where the table cannot exist yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Uses IF EXISTS so that a missing table does not abort the upgrade; onCreate then
            // rebuilds the table at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface and defers to the
        // constructor below.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Must happen in the constructor, because newSession looks up LocalCacheDao's config in
        // daoConfigMap, which this call fills.
        registerDaoClass(LocalCacheDao.class);
    }

    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    @Override
    public DaoSession newSession() {
        // Default sessions use IdentityScopeType.Session, which DaoSession turns into an identity scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
