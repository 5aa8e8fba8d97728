/*
 * Task that passes the URI's string form to the callback.
 */
package app.feedback2

import android.net.Uri

class UriCallback(val callback: (String?) -> Unit, val uri: Uri) : Function0<Unit> {

    override fun invoke() = callback(uri.toString())

}
