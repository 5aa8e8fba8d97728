/*
 * Suspends while the view model's history repository inserts the given record.
 */
package app.ui.listeners

import com.mivelor.calculator.common.database.HistoryRecord

suspend fun insertHistoryRecord(
    viewModel: MainViewModel,
    record: HistoryRecord
) {
    viewModel.historyRepository.insert(record)
}
