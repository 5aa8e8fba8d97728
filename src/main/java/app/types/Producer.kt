/*
 * Marks a KCallable returning V, imported under the alias Sender, as a Producer, adding no
 * members.
 */
package app.types

import kotlin.reflect.KCallable as Sender

interface Producer<V : Any?> : Sender<V>
