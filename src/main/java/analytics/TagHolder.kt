/*
 * Holds only a log tag, the object's simple class name.
 */
package analytics

object TagHolder {
    val TAG: String? = TagHolder::class.simpleName
}
