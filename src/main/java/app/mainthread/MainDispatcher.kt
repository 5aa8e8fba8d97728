package app.mainthread

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Main-thread dispatching combined with Delay, so delays are scheduled on the dispatcher itself.
 */
abstract class MainDispatcher : MainCoroutineDispatcher(), Delay
