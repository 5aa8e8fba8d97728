/*
 * Builds a shared toolbar screen. onCreate inflates the toolbar layout through data binding, makes
 * its toolbar the action bar with an up arrow, and then appends the subclass's content view to the
 * container. The home item finishes the activity, and every other item gets the default handling.
 */
package app.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.binding.AbstractToolbarBinding
import com.mivelor.calculator.R

abstract class ToolbarActivity : BaseActivity() {
    lateinit var toolbarBinding: AbstractToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarBinding = DataBindingUtil.setContentView(this, R.layout.activity_toolbar)
        toolbarBinding.setEnabled(false)
        setSupportActionBar(toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // createContent runs inside onCreate, so a subclass's content already exists once its
        // super.onCreate returns.
        toolbarBinding.container.addView(createContent(toolbarBinding.container))
    }

    abstract fun createContent(container: LinearLayout): View

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }
}
