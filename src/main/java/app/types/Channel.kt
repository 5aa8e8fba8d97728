package app.types

import app.core.Receiver

/**
 * A Channel both sends and receives values of type R.
 */
interface Channel<R : Any?> : Sender<R>, Receiver<R>
