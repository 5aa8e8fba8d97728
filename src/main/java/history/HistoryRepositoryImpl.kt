/*
 * Implements the history DAO on top of Room's runtime. A prepared insertion adapter writes one
 * record, a query wrapped in a Room Flow reads all rows, and a compiled DELETE clears the table.
 * Both writes go through CoroutinesRoom.execute inside runInTransaction. The Flow is tied to the
 * "history" table, so each change Room sees there makes it query again and emit the new list.
 */
package history

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.mivelor.calculator.common.database.HistoryRecord
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The DAO as Room's compiler would generate it (the build runs no annotation processor).
 */
class HistoryRepositoryImpl(private val db: RoomDatabase) : HistoryRepository {

    private val insertionAdapter = object : EntityInsertionAdapter<HistoryRecord>(db) {
        // nullif(?, 0) sends an id of 0 as NULL, so a new record can leave its id at zero. INSERT
        // OR ABORT makes a constraint conflict fail the insert.
        override fun createQuery() =
            "INSERT OR ABORT INTO `history` (`id`,`expression`,`result`,`date_created`,`reserved0`,`reserved1`,`reserved2`,`reserved3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: HistoryRecord) {
            // The bind indexes follow the column list of the INSERT above, one to one.
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.expression)
            statement.bindString(3, entity.text)
            statement.bindLong(4, entity.dateCreated)
            statement.bindString(5, entity.reserved0)
            statement.bindString(6, entity.reserved1)
            statement.bindString(7, entity.reserved2)
            statement.bindString(8, entity.reserved3)
        }
    }

    override fun getAll(): Flow<List<HistoryRecord>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY id DESC", 0)
        // The false argument runs the query outside a transaction. The table array decides which
        // invalidations re-run it.
        return CoroutinesRoom.createFlow(db, false, arrayOf("history"), Callable {
            db.query(query, null).use { c ->
                val records = ArrayList<HistoryRecord>(c.count)
                // Columns are read by position, in the same order the insert lists them.
                while (c.moveToNext()) {
                    records.add(
                        HistoryRecord(
                            c.getLong(0), c.getString(1), c.getString(2), c.getLong(3),
                            c.getString(4), c.getString(5), c.getString(6), c.getString(7)
                        )
                    )
                }
                records
            }
        })
    }

    override suspend fun insert(record: HistoryRecord) {
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction<Unit> { insertionAdapter.insert(record) } })
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(db, true, Callable {
            // The count of deleted rows is returned only to satisfy the Int type parameter.
            // Nothing reads it.
            db.runInTransaction<Int> { db.compileStatement("DELETE FROM history").use { it.executeUpdateDelete() } }
        })
    }
}
