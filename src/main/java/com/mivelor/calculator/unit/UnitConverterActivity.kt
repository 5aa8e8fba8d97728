/*
 * Hosts a two-field unit converter. The quantity comes from an optional intent extra and is held
 * in the view model's unitLiveData. An on-screen keypad writes into whichever field
 * FocusedEditorGetter returns. Changes to the quantity or to either result stream call convert,
 * which reads the selected field, runs a ConvertRunnable on a single-thread executor and writes
 * the answer into the other field. The first non-empty conversion after each onStart logs one
 * analytics event for the quantity.
 */
package com.mivelor.calculator.unit

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.textclassifier.TextClassifier
import android.widget.Button
import android.widget.EditText
import analytics.BackgroundExecutors
import analytics.BackspaceAction
import analytics.ClearTextAction
import analytics.CompositeAnalytics
import analytics.EditTextButtonBinder
import analytics.NoopActionCallback
import analytics.NoopActionCallbackAlt
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.activity.BaseActivity
import app.binding.AbstractMainBinding
import app.binding.AmountInputBinding
import app.converter.ui.ConvertRunnable
import app.converter.ui.FocusUnitFieldClickListener
import app.converter.ui.FinishActivityClickListener
import app.converter.ui.FocusedEditorGetter
import app.converter.ui.OpenQuantityDialogClickListener
import app.converter.ui.OpenUnitDialogClickListener
import app.converter.ui.UnitConverterViewModel
import app.converter.ui.UnitFocusListener
import app.converter.ui.UnitGroups
import app.converter.ui.UnitTextWatcher
import app.measure.MeasurementUnit
import app.measure.Quantities
import com.google.android.gms.internal.ads.s_2
import com.mivelor.calculator.R
import discount.ExchangeUnitsClickListener
import util.EditableUtils

class UnitConverterActivity : BaseActivity() {

    companion object {
        val TAG = UnitConverterActivity::class.simpleName
    }

    /**
     * Assigned in onCreate by setContentView; editorAt reads it, so every observer that can call
     * convert is registered only after this assignment.
     */
    lateinit var binding: AbstractMainBinding

    val viewModel by viewModels<UnitConverterViewModel>()

    /**
     * Limits analytics to one event per start: onStart clears it and convert sets it.
     */
    var usageLogged = false

    /**
     * Last units delivered by the primaryResult and secondaryResult observers set up in
     * bindSection.
     */
    var cachedFrom: MeasurementUnit? = null
    var cachedTo: MeasurementUnit? = null

    var quantityDialogShowing = false

    /**
     * Adds bindText, which turns a keypad button into a fixed-text insert at the focused field's
     * selection.
     */
    class KeypadBinder(editorGetter: FocusedEditorGetter) : EditTextButtonBinder(editorGetter) {

        fun bindText(button: Button, text: String) {
            // The action receives the editor and its selection range and inserts through
            // UnitGroups.groups. For a SpannableStringBuilder the separators are stripped and
            // rebuilt so grouping matches the new digit count, e.g. typing 5 after "1,234" gives
            // "12,345" rather than "1,2345".
            bindButton(button) { editor, start, end ->
                UnitGroups.groups.insertText(editor, start, end, text)
                (editor as? SpannableStringBuilder)?.let { ssb ->
                    EditableUtils.removeThousandsSeparator(ssb)
                    EditableUtils.addThousandsSeparator(ssb)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the extra is absent, unitLiveData keeps whatever value the view model already
        // holds.
        val quantityKey = intent.getStringExtra("quantityKey")
        if (quantityKey != null) {
            viewModel.unitLiveData.setValue(Quantities.registry.get(quantityKey))
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_unit_converter)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.thirdBinding.backButton.setOnClickListener(
            FinishActivityClickListener(this)
        )

        binding.thirdBinding.titleButton.setOnClickListener(
            OpenQuantityDialogClickListener(this)
        )

        // The index ties each section to its field in editorAt and is passed to that section's
        // listeners.
        bindSection(binding.firstBinding, 0)
        bindSection(binding.secondBinding, 1)

        // Registered after the binding exists, because convert reaches the fields through
        // editorAt.
        viewModel.unitLiveData.observe(
            this
        ) {
            convert()
        }

        val keypadBinding = binding.headerBinding
        s_2.D(this, keypadBinding.keypadGrid)

        val keypadBinder = KeypadBinder(FocusedEditorGetter(this))
        keypadBinder.bindText(keypadBinding.button00, "00")
        keypadBinder.bindText(keypadBinding.button0, "0")
        keypadBinder.bindText(keypadBinding.button1, "1")
        keypadBinder.bindText(keypadBinding.button2, "2")
        keypadBinder.bindText(keypadBinding.button3, "3")
        keypadBinder.bindText(keypadBinding.button4, "4")
        keypadBinder.bindText(keypadBinding.button5, "5")
        keypadBinder.bindText(keypadBinding.button6, "6")
        keypadBinder.bindText(keypadBinding.button7, "7")
        keypadBinder.bindText(keypadBinding.button8, "8")
        keypadBinder.bindText(keypadBinding.button9, "9")
        keypadBinder.bindText(keypadBinding.buttonDecimalSeparator, ".")
        // Delete and AC use shared action objects instead of inserted text.
        keypadBinder.bindButton(keypadBinding.buttonDelete, BackspaceAction)
        keypadBinder.bindButton(keypadBinding.buttonAc, ClearTextAction)
        keypadBinding.buttonExchangeUnits.setOnClickListener(
            ExchangeUnitsClickListener(2, this)
        )
    }

    override fun onStart() {
        super.onStart()

        // Resetting here lets the next non-empty conversion log again.
        usageLogged = false
    }

    fun bindSection(sectionBinding: AmountInputBinding, index: Int) {
        sectionBinding.clearButton.also { button ->
            button.setOnClickListener(OpenUnitDialogClickListener(this, index))
        }
        // Each emission stores the new unit and reruns convert.
        viewModel.primaryResult.observe(this) { cachedFrom = it; convert() }
        viewModel.secondaryResult.observe(this) { cachedTo = it; convert() }
        sectionBinding.amountText.also { tv ->
            tv.setTextClassifier(TextClassifier.NO_OP)
            tv.showSoftInputOnFocus = false
            tv.customInsertionActionModeCallback = NoopActionCallback()
            tv.customSelectionActionModeCallback = NoopActionCallbackAlt()
            tv.onFocusChangeListener =
                UnitFocusListener(this, index)
            tv.addTextChangedListener(UnitTextWatcher(tv, this))
            // Focusing the first field at start gives keypad presses a target before the user taps
            // anything.
            if (index == 0) {
                tv.requestFocus()
            }

        }
        sectionBinding.resultText.also { tv ->
            tv.setOnClickListener(FocusUnitFieldClickListener(this, index))
        }
    }

    // region Conversion

    fun convert() {
        // With no quantity or no selected index there is nothing to convert, and the fields are
        // left unchanged.
        val quantity = viewModel.unitLiveData.value ?: return
        val fromUnit = quantity.getUnit(quantity.fractionDigits)
        val toUnit = quantity.getUnit(quantity.significantDigits)
        val selectedIndex = viewModel.selectedIndex.value ?: return
        // Selecting field 1 swaps direction: if field 0 converts A to B, field 1 converts B to A.
        val f = if (selectedIndex == 1) toUnit else fromUnit
        val t = if (selectedIndex == 1) fromUnit else toUnit
        val si = viewModel.selectedIndex.value ?: 0
        val editor = editorAt(si)
        // A field without editable text stops here without touching the other field.
        val editorStr = editor.editableText?.toString() ?: return

        // log analytics events - conversion
        if (editorStr.isNotEmpty() && !usageLogged) {
            // Set before the lookup, so a quantity outside the six keys below logs nothing and
            // also blocks logging until the next onStart.
            usageLogged = true
            viewModel.unitLiveData.value?.also {
                val quantityKey =
                    when (it) {
                        Quantities.mass -> "mass"
                        Quantities.length -> "length"
                        Quantities.area -> "area"
                        Quantities.volume -> "volume"
                        Quantities.time -> "time"
                        Quantities.data -> "data"
                        else -> null
                    }
                quantityKey?.also {
                    CompositeAnalytics.logUnitConverter(it)
                }
            }
        }

        // The target index is read again when the handler runs, so with selectedIndex 0 the result
        // goes into field 1.
        val handler: (String) -> Unit = { result: String ->
            Log.d(TAG, "convert: editorStr=$editorStr fromUnit=$f toUnit=$t result=$result")
            // the result goes into the editor that is not selected
            val index = 1 - (viewModel.selectedIndex.value ?: 0)
            editorAt(index).setText(result)
        }

        // Empty input clears the other field at once, with no background work.
        if (editorStr.isEmpty()) {
            handler.invoke("")
            return
        }

        // The runnable gets the handler and passes it the converted text; the conversion itself
        // runs on the shared single-thread executor.
        val runnable = ConvertRunnable(editorStr, viewModel, f, t, this, handler)
        BackgroundExecutors.singleThreadExecutor.execute(runnable)
    }


    /**
     * Only index 1 maps to the second field; 0 or any other value maps to the first.
     */
    fun editorAt(index: Int): EditText {
        if (index == 1) {
            return binding.secondBinding.amountText
        }
        return binding.firstBinding.amountText
    }

    // endregion
}
