package app.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.binding.AbstractToolbarBinding
import com.mivelor.calculator.R

abstract class ToolbarActivity : BaseActivity() {
    lateinit var binding: AbstractToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_toolbar)
        binding.setEnabled(false)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // createContent runs inside this onCreate, before a subclass's own onCreate code after its
        // super call has run.
        binding.container.addView(createContent(binding.container))
    }

    abstract fun createContent(container: LinearLayout): View

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes this screen instead of navigating to a parent.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }
}
