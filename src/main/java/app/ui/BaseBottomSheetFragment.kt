/*
 * Base for bottom sheet dialogs. Subclasses supply a title and content, which onCreateView places
 * into a shared CalculatorActionsBinding layout with a button. onStart then posts a SwitchRunnable
 * holding the sheet behavior and the view. Both lifecycle methods are final, so subclasses
 * customize only through getTitle, createContent and isCollapsible.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.CalculatorActionsBinding
import app.sync.SwitchRunnable
import app.ui.listeners.ChooseCalculatorDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Passed to SwitchClickListener together with this fragment when the button is wired.
         */
        const val CLICK_ACTION_DISMISS = 0
    }

    final override fun onStart() {
        super.onStart()
        val bottomSheet = dialog as? BottomSheetDialog
        bottomSheet?.run {
            val layerView = behavior
            layerView?.run {
                this@BaseBottomSheetFragment.view?.run {
                    // Posted to the view's queue, so it runs after the current callback, once the
                    // dialog has started.
                    post(SwitchRunnable(layerView, 4, this))
                }
            }
        }
    }

    /**
     * Assigned in onCreateView. Reading it before then throws.
     */
    lateinit var binding: CalculatorActionsBinding

    abstract fun getTitle(): String?
    abstract fun createContent(inflater: LayoutInflater, container: LinearLayout?): View
    /**
     * Defaults to false for ChooseCalculatorDialogFragment. The result goes to binding.setEnabled.
     */
    open fun isCollapsible() = this !is ChooseCalculatorDialogFragment

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CalculatorActionsBinding = CalculatorActionsBinding.inflate(inflater, container, false)
        binding.setEnabled(isCollapsible())
        binding.setLabel(getTitle())
        binding.setVisible(false)
        binding.run {
            // Content is inflated with leftPanel as its container, then added to that panel.
            leftPanel.addView(createContent(inflater, leftPanel))
        }
        this.binding = binding
        binding.run {
            button.setOnClickListener(
                SwitchClickListener(
                    CLICK_ACTION_DISMISS,
                    this@BaseBottomSheetFragment
                )
            )
        }
        return this.binding.root
    }

}
