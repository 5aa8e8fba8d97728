/*
 * Runs a two-panel currency converter whose amounts are typed on an on-screen keypad rather than
 * the system keyboard. createContent inflates the screen binding, stores it in binding2 and gives
 * the shared view model providers for this activity and both editors, plus the loading-state
 * actions. onCreate reads binding2 after super.onCreate, so binding2 must be assigned by then or
 * the lateinit access throws. The view model's pendingCount chooses the source editor: keypad keys
 * edit it, and convertCurrency reads it and writes the fetched result into the other editor.
 */
package com.mivelor.calculator.currency

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.textclassifier.TextClassifier
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.google.android.gms.internal.ads.s_2
import com.google.android.material.button.MaterialButton
import com.mivelor.calculator.common.bean.Currency
import analytics.BackspaceAction
import analytics.ClearTextAction
import analytics.CompositeAnalytics
import analytics.EditTextButtonBinder
import analytics.NoopActionCallback
import analytics.NoopActionCallbackAlt
import app.activity.ToolbarActivity
import app.binding.BaseCurrencyChooserBinding
import app.binding.BaseMainScreenBinding
import util.EditableUtils
import app.listeners.ActionClickListener
import app.listeners.ActivityEditorUpdate
import app.listeners.ActivityProvider
import app.listeners.CurrencyChooseClickListener
import app.listeners.CurrencyChooserViewModel
import app.listeners.CurrencyFocusListener
import app.listeners.CurrencyOrMainClickListener
import app.listeners.ConverterHolder
import app.listeners.EditorTextWatcher
import app.listeners.FirstEditorProvider
import app.listeners.FocusedEditorReference
import app.listeners.RateRepository
import app.listeners.RateUpdateHandler
import app.listeners.SecondEditorProvider
import app.listeners.StopAnimationAction
import app.listeners.ScrollOrRefreshTask
import observers.FirstCurrencyObserver
import app.sync.CurrencyBindingCallback
import app.sync.SmileyListener

class CurrencyConverterActivity : ToolbarActivity() {

    companion object {
        @JvmField
        val TAG = CurrencyConverterActivity::class.simpleName
    }

    var currencyFirst: Currency? = null

    var currencySecond: Currency? = null

    var isSwapping = false

    var isInitialized = false

    /**
     * Keeps the "converted" analytics event to at most one per start; onStart clears it again.
     */
    private var hasLoggedConversion = false

    private val converterViewModel: CurrencyChooserViewModel by viewModels()

    lateinit var binding2: BaseMainScreenBinding

    /**
     * Only 1 selects the right panel; 0 and any other value fall back to the left panel, so
     * getFocusedEditor maps pendingCount 1 to the right editor and everything else to the left.
     */
    fun getEditor(pos: Int): EditText {
        return if (pos == 1) {
            binding2.rightPanel.amountField
        } else {
            binding2.leftPanel.amountField
        }
    }

    fun getFocusedEditor(): EditText = getEditor(getViewModel().pendingCount)

    fun getViewModel(): CurrencyChooserViewModel {
        return converterViewModel
    }

    fun setupCurrencySection(currencyBinding: BaseCurrencyChooserBinding, editorIndex: Int) {
        currencyBinding.container.setOnClickListener(
            CurrencyChooseClickListener(this, editorIndex)
        )

        getViewModel().firstCurrency.observe(this, FirstCurrencyObserver(this))
        getViewModel().secondCurrency.observe(this, SmileyListener(3, this))

        val editor = currencyBinding.amountField
        // These settings stop the system keyboard from opening on focus and replace the insertion
        // and selection action modes, so amounts are expected to come from the keypad in the
        // footer.
        editor.setTextClassifier(TextClassifier.NO_OP)
        editor.showSoftInputOnFocus = false
        editor.customInsertionActionModeCallback = NoopActionCallback()
        editor.customSelectionActionModeCallback = NoopActionCallbackAlt()
        editor.onFocusChangeListener = CurrencyFocusListener(this, editorIndex)
        editor.addTextChangedListener(EditorTextWatcher(editor, this))

        // Only the left editor follows fieldEnabled, so the keypad's isEnabled checks can block
        // input there while leaving the right editor unaffected.
        if (editorIndex == 0) {
            getViewModel().fieldEnabled.observe(
                this,
                CurrencyBindingCallback(this, editor)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupCurrencySection(binding2.leftPanel, 0)
        setupCurrencySection(binding2.rightPanel, 1)

        binding2.actionButton.setOnClickListener(ActionClickListener(0, this))

        val footer = binding2.footerPanel
        s_2.D(this, footer.keypadGrid)

        // Each key acts on the editor that FocusedEditorReference supplies at press time, not on
        // an editor fixed here.
        val keypad = KeypadButtons(FocusedEditorReference(this))

        keypad.appendKey(footer.buttonDoubleZero, "00")
        keypad.appendKey(footer.buttonZero, "0")
        keypad.appendKey(footer.button1, "1")
        keypad.appendKey(footer.button2, "2")
        keypad.appendKey(footer.button3, "3")
        keypad.appendKey(footer.button4, "4")
        keypad.appendKey(footer.button5, "5")
        keypad.appendKey(footer.button6, "6")
        keypad.appendKey(footer.button7, "7")
        keypad.appendKey(footer.button8, "8")
        keypad.appendKey(footer.button9, "9")
        keypad.appendKey(footer.buttonDecimal, ".")
        keypad.deleteLast(footer.buttonDelete)
        keypad.clearAll(footer.buttonClear)

        footer.buttonExchange.setOnClickListener(CurrencyOrMainClickListener(this, 0))
    }

    /**
     * Each binding receives the editor's Editable and the selection bounds, so keys replace or
     * edit the current selection instead of always working at the end.
     */
    class KeypadButtons(editorReference: FocusedEditorReference) : EditTextButtonBinder(editorReference) {
        fun clearAll(button: Button) {
            // The enabled state is read on each press, so a disabled editor ignores the key.
            bindButton(button) { text: Editable, start, end ->
                if (editTextProvider().isEnabled) {
                    ClearTextAction(text, start, end)
                }
            }
        }

        fun deleteLast(button: Button) {
            bindButton(button) { text: Editable, start, end ->
                if (editTextProvider().isEnabled) {
                    BackspaceAction(text, start, end)
                }
            }
        }

        /**
         * After insertion the separators are stripped and then added back, so the grouping is
         * recomputed for the new length instead of staying at the old positions. This runs only
         * when the Editable is a SpannableStringBuilder; any other Editable keeps the raw inserted
         * text.
         */
        fun appendKey(button: Button, value: String) {
            bindButton(button) { text: Editable, start, end ->
                if (editTextProvider().isEnabled) {
                    ConverterHolder.insertText(text, start, end, value)
                    (text as? SpannableStringBuilder)?.let { builder ->
                        EditableUtils.removeThousandsSeparator(builder)
                        EditableUtils.addThousandsSeparator(builder)
                    }
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Resetting these lets rates be requested again and one more conversion be logged each
        // time the screen returns to the foreground.
        getViewModel().ratesRequested = false
        hasLoggedConversion = false
    }

    override fun onStop() {
        super.onStop()
        // getAnimatedIcon returns null when the button is not a MaterialButton or its icon is not
        // animated, and the safe call then skips the stop.
        getAnimatedIcon()?.stop()
    }

    /**
     * The view is inflated with attachToParent false and its root is returned for the caller to
     * attach. Setting lifecycleOwner lets LiveData bound in the layout update the views.
     */
    override fun createContent(parentLayout: LinearLayout): View {
        val binding = BaseMainScreenBinding.inflate(
            LayoutInflater.from(this), parentLayout, false
        ).apply {
            lifecycleOwner = this@CurrencyConverterActivity
        }
        val viewModel = getViewModel().apply {
            converterProvider = ActivityProvider(this@CurrencyConverterActivity)
            firstEditorProvider = FirstEditorProvider(this@CurrencyConverterActivity)
            secondEditorProvider = SecondEditorProvider(this@CurrencyConverterActivity)
            // Each fetch starts by showing the loading state.
            clearFirstEditor =
                { ScrollOrRefreshTask(this@CurrencyConverterActivity, 0, this).run() }
            // Unlike clearFirstEditor, which wraps a task in a lambda, this assigns an action
            // object directly.
            clearSecondEditor =
                StopAnimationAction(this@CurrencyConverterActivity, this)
        }
        binding.setModel(viewModel)
        this.binding2 = binding
        return binding.root
    }

    fun getAnimatedIcon(): AnimatedVectorDrawable? {
        return (binding2.actionButton as? MaterialButton)?.icon
                as? AnimatedVectorDrawable
    }

    fun convertCurrency() {
        val viewModel = getViewModel()

        var fromCurrency = RateRepository.getBaseCurrency()
        var toCurrency = RateRepository.getTargetCurrency()

        // When the second editor is the source, convert in the opposite direction.
        val pending = viewModel.pendingCount
        // For example, with base USD and target EUR, pendingCount 1 makes the conversion run from
        // EUR to USD.
        if (pending == 1) {
            // The also idiom swaps the two values without a temporary variable: the old target
            // becomes the source, and then the target is set to the old source.
            fromCurrency = toCurrency.also { toCurrency = fromCurrency }
        }

        // Checked after the swap, so either currency being unset stops the conversion in both
        // directions.
        if (fromCurrency == null || toCurrency == null) return

        val editorStr = getEditor(getViewModel().pendingCount).editableText?.toString() ?: return
        if (editorStr.isNotEmpty() && !hasLoggedConversion) {
            hasLoggedConversion = true
            CompositeAnalytics.logCurrencyConverter("converted")
        }

        // The target is chosen as 1 - pendingCount when the lambda runs, not when it is built:
        // pendingCount 0 writes to the right editor and 1 writes to the left.
        val updateEditor = { result: String ->
            Log.d(
                TAG,
                "convert: editorStr=$editorStr fromCurrency=$fromCurrency toCurrency=$toCurrency result=$result"
            )
            getEditor(1 - getViewModel().pendingCount).setText(result)
        }

        // An empty source clears the other editor without fetching a rate.
        if (editorStr.isEmpty()) {
            updateEditor("")
            return
        }

        // toCurrency is reassigned inside the also lambda, so Kotlin cannot smart-cast it; the
        // null check above guarantees that this assertion holds.
        val targetCurrency = toCurrency!!
        val formatResult = RateUpdateHandler(editorStr, viewModel, updateEditor)
        val callback = ActivityEditorUpdate(viewModel, updateEditor)

        // Both formatResult and callback end in updateEditor, so whichever path fetchRate takes
        // writes to the same target editor.
        viewModel.fetchRate(
            fromCurrency,
            targetCurrency,
            false,
            formatResult,
            callback
        )
    }
}
