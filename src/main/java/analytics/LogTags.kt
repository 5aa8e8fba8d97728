/*
 * Exposes the object's simple class name as a static log tag field for Java callers.
 */
package analytics

internal object LogTags {
	@JvmField
	val tag = LogTags::class.simpleName
}
