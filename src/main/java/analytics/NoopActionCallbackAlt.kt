package analytics

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Action mode callback whose boolean hooks all return false, which aborts the mode before any
 * contextual menu shows.
 */
class NoopActionCallbackAlt : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    /**
     * Clicks report unhandled.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }

}
