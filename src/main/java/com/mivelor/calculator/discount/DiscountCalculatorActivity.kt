/*
 * Hosts a three-field discount calculator for added tax, original price and discount, where input
 * comes from an in-app keypad rather than the system keyboard. createContent inflates the
 * data-bound layout and attaches the view model, and onCreate then wires listeners onto those
 * views, so it depends on contentBinding already being set. Each keypad button writes into
 * whichever editor is focused, and the selected editor index chooses between price and percent
 * input rules. onStart clears viewModel.isCalculating, and onStop logs analytics only if that flag
 * was set again and a final price is shown.
 */
package com.mivelor.calculator.discount

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.textclassifier.TextClassifier
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import app.activity.ToolbarActivity
import app.binding.FragmentDiscountBinding
import app.binding.InputFieldBase
import app.metrics.UiTask
import util.EditableUtils
import app.ui.ViewUtils
import analytics.BackspaceAction
import analytics.CompositeAnalytics
import analytics.EditTextButtonBinder
import analytics.NoopActionCallback
import analytics.NoopActionCallbackAlt
import com.google.android.gms.internal.ads.s_2
import com.mivelor.calculator.R
import discount.AllEditorsFunction
import discount.DeleteClickListener
import discount.DiscountTextWatcher
import discount.DiscountViewModel
import discount.EditorClickListener
import discount.EditorFocusListener
import discount.FocusedEditorFunction
import discount.FocusedEditorIndexFunction
import discount.InputRules
import discount.NavigateListener
import discount.ParentLayoutInitializer
import discount.ScrollListener

class DiscountCalculatorActivity : ToolbarActivity() {

    /**
     * Assigned in createContent; reading it before then throws
     * UninitializedPropertyAccessException, which is why onCreate needs createContent to have run
     * first.
     */
    lateinit var contentBinding: FragmentDiscountBinding

    val viewModel: DiscountViewModel by viewModels()

    override fun createContent(parent: LinearLayout): View {
        val layoutInflater = LayoutInflater.from(this)
        // attachToParent is false, so the root is only returned here and the caller adds it to
        // parent.
        contentBinding = FragmentDiscountBinding.inflate(layoutInflater, parent, false)
        contentBinding.also {
            // Setting the lifecycle owner lets LiveData-backed expressions in the layout refresh
            // while the activity is active.
            it.lifecycleOwner = this
            it.setViewModel(viewModel)
        }
        return contentBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs ParentLayoutInitializer once, after rootLayout has been laid out, rather than
        // immediately.
        ViewUtils.runOnceAfterLayout(
            contentBinding.rootLayout,
            ParentLayoutInitializer(contentBinding.rootLayout, this, contentBinding)
        )

        val scrollUiTask = UiTask(this, 2, contentBinding.scrollView)
        runOnUi(scrollUiTask)

        val scrollListener = ScrollListener(this, contentBinding.scrollView)
        contentBinding.scrollView.setOnScrollChangeListener(scrollListener)

        // The indices 0, 1 and 2 match getEditor's mapping, and since only mode 0 requests focus,
        // the tax editor starts focused.
        setupEditor(contentBinding.taxEditor, 0)
        setupEditor(contentBinding.priceEditor, 1)
        setupEditor(contentBinding.discountEditor, 2)

        val keyboard = contentBinding.keyboardView
        s_2.D(this, keyboard.keypadGrid)

        // keypad controller
        val keypad = KeypadController(
            editTextProvider = FocusedEditorFunction(this),
            modeSupplier = FocusedEditorIndexFunction(this),
            editorsSupplier = AllEditorsFunction(this)
        )
        // The suppliers are invoked at click time, so each press uses the editor and mode current
        // at that moment.
        keypad.also {
            it.bindDigit(keyboard.button00, "00")
            it.bindDigit(keyboard.button0, "0")
            it.bindDigit(keyboard.button1, "1")
            it.bindDigit(keyboard.button2, "2")
            it.bindDigit(keyboard.button3, "3")
            it.bindDigit(keyboard.button4, "4")
            it.bindDigit(keyboard.button5, "5")
            it.bindDigit(keyboard.button6, "6")
            it.bindDigit(keyboard.button7, "7")
            it.bindDigit(keyboard.button8, "8")
            it.bindDigit(keyboard.button9, "9")
            it.bindDigit(keyboard.buttonDecimalSeparator, ".")
            // Delete removes one character through BackspaceAction, while the AC button gets a
            // DeleteClickListener built with 0 and this controller.
            it.bindButton(keyboard.buttonDelete, BackspaceAction)
            it.setDeleteListener(keyboard.buttonAc)
        }

        // navigation controls
        keyboard.buttonNavigateUp.setOnClickListener(NavigateListener(this, isNext = false))
        keyboard.buttonNavigateDown.setOnClickListener(NavigateListener(this, isNext = true))
    }

    override fun onStart() {
        super.onStart()
        // Cleared on every start, so onStop logs only if something sets the flag again during this
        // visible period.
        viewModel.isCalculating = false
    }

    override fun onStop() {
        super.onStop()

        // analytics for successful calculation
        if (!viewModel.isCalculating) {
            return
        }
        val finalPriceText =
            contentBinding.finalPriceView.text
        val emptyResultText = getString(R.string.discount_result_empty)
        if (finalPriceText.toString() == emptyResultText) {
            return
        }
        val analytics = CompositeAnalytics
        analytics.logDiscountCalculator("calculated")
        // The tax and discount checks are independent, so one stop can log up to three events. For
        // example, with only a price entered it logs "calculated", "calculated_without_tax" and
        // "calculated_without_discount".
        contentBinding.taxEditor.input.editableText.also {
            if (it.isNullOrEmpty()) {
                analytics.logDiscountCalculator("calculated_without_tax")
            }
        }
        contentBinding.discountEditor.input.editableText.also {
            if (it.isNullOrEmpty()) {
                analytics.logDiscountCalculator("calculated_without_discount")
            }
        }
    }

    fun setupEditor(field: InputFieldBase, mode: Int) {
        field.labelView.setOnClickListener(EditorClickListener(this, mode))
        field.divider.setOnClickListener(EditorClickListener(this, mode))
        field.input.also {
            // The no-op classifier and action-mode callbacks suppress text suggestions and the
            // selection or paste menus, and turning off showSoftInputOnFocus keeps the system
            // keyboard hidden.
            it.setTextClassifier(TextClassifier.NO_OP)
            it.showSoftInputOnFocus = false
            it.customInsertionActionModeCallback = NoopActionCallback()
            it.customSelectionActionModeCallback = NoopActionCallbackAlt()
            it.onFocusChangeListener = EditorFocusListener(
                this,
                mode
            )
            it.addTextChangedListener(
                DiscountTextWatcher(this)
            )
        }
        if (mode == 0) {
            field.input.requestFocus()
        }
    }

    /**
     * Binds keypad buttons to the focused EditText and applies mode-specific input rules before
     * reformatting thousands grouping.
     */
    class KeypadController(
        editTextProvider: () -> EditText,
        private val modeSupplier: () -> Int,
        val editorsSupplier: () -> List<EditText>
    ) : EditTextButtonBinder(editTextProvider) {

        fun setDeleteListener(button: Button) {
            button.setOnClickListener(DeleteClickListener(0, this))
        }

        fun bindDigit(view: Button, value: String) {
            bindButton(view) { text, start, end ->
                when (this.modeSupplier.invoke()) {
                    1 -> InputRules.priceRules
                    else -> InputRules.percentRules
                }.also {
                    it.insertText(text, start, end, value)
                    (text as? SpannableStringBuilder)?.also {
                        EditableUtils.removeThousandsSeparator(it)
                        EditableUtils.addThousandsSeparator(it)
                    }
                }
            }
        }
    }

    /**
     * Falls back to 0 (added tax) while selectedEditorIndex holds no value.
     */
    val mode: Int
        get() = viewModel.selectedEditorIndex.value ?: 0

    // 0: added tax, 1: original price, 2: discount
    fun getEditor(mode: Int): EditText = when (mode) {
        // Any mode other than 1 or 2, including the fallback 0 from mode, resolves to the tax
        // editor.
        1 -> contentBinding.priceEditor.input
        2 -> contentBinding.discountEditor.input
        else -> contentBinding.taxEditor.input
    }

    companion object {
        val TAG = DiscountCalculatorActivity::class.simpleName
    }
}
