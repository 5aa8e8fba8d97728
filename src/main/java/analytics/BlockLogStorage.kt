/*
 * Firebase Storage folder reference under which BlockReporter uploads block logs.
 */
package analytics

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage

internal object BlockLogStorage {
	val blockLogFolder = Firebase.storage.reference.child("block_logs/10109")
}
