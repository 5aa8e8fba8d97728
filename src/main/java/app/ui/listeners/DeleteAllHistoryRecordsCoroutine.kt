/*
 * Suspends while the view model's history repository runs deleteAll.
 */
package app.ui.listeners

suspend fun deleteAllHistoryRecords(viewModel: MainViewModel) {
    viewModel.historyRepository.deleteAll()
}
