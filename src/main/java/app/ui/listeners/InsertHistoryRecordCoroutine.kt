package app.ui.listeners

import history.CalculatorResult

/**
 * Adds one history record through the repository; must run inside a coroutine.
 */
suspend fun insertHistoryRecord(
    viewModel: MainViewModel,
    record: CalculatorResult
) {
    viewModel.historyRepository.insert(record)
}
