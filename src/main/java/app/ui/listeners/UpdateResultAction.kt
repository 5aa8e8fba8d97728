/*
 * Formats the view model's current result into the result view, with a ReplaceLastResultAction
 * that swaps lastResult number spans in the editable for the result; always returns true.
 */
package app.ui.listeners

import android.text.Editable
import app.binding.MainScreenBinding
import com.mivelor.calculator.main.MainActivity

class UpdateResultAction(
    private val binding: MainScreenBinding,
    private val activity: MainActivity
) : (Editable) -> Boolean {

    override fun invoke(editable: Editable): Boolean {
        val result = activity.mainViewModel.currentResult

        binding.resultView.setFormattedResult(
            result,
            ReplaceLastResultAction(editable)
        )

        return true
    }

}
