/*
 * Joins KCallable and Function, imported under the aliases Sender and Receiver, into one interface
 * with no members of its own.
 */
package app.types

import kotlin.Function as Receiver
import kotlin.reflect.KCallable as Sender

interface Channel<R : Any?> : Sender<R>, Receiver<R>
