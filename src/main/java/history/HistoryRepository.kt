/*
 * Room DAO for the history table. It offers a Flow of all rows, newest first, a suspending insert
 * of one record and a suspending clear of the table.
 */
package history

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.mivelor.calculator.common.database.HistoryRecord
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryRepository {
    /** Newest first. */
    @Query("SELECT * FROM history ORDER BY id DESC")
    fun getAll(): Flow<List<HistoryRecord>>

    @Insert
    suspend fun insert(record: HistoryRecord)

    @Query("DELETE FROM history")
    suspend fun deleteAll()
}
