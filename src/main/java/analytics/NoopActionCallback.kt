/*
 * Action mode callback that returns false from each boolean hook, so creating the mode is aborted
 * and no contextual menu appears.
 */
package analytics

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class NoopActionCallback : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    /**
     * Returning false leaves item clicks unhandled.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }

}
