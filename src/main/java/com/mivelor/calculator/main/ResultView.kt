/*
 * Displays a calculator result as selectable, formatted text whose size and color follow the error
 * and large-result modes. setResult formats an Apfloat through setFormattedResult, sets the text,
 * then calls updateTextSize, which either snaps to a size or animates to one chosen by
 * TextAutoSizer or the font experiment. Lifting a touch selects all the text and triggers a long
 * click, which leads to a custom copy and share menu.
 */
package com.mivelor.calculator.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.l0_2
import com.google.android.gms.internal.ads.s_2
import com.mivelor.calculator.R
import com.mivelor.calculator.common.spannable.NumberSpan
import analytics.CompositeAnalytics
import app.text.EditableUtils
import app.util.AppUtils
import analytics.AppSettings
import analytics.Experiments
import app.ui.listeners.ResultViewAnimatorListener
import org.apfloat.Apfloat
import org.apfloat.ApfloatMath
import spans.normalizeForLastResult
import spans.toSpannableBuilder
import app.ui.TextAutoSizer
import app.ui.ViewUtils
import app.ui.ViewUpdateListener
import java.math.RoundingMode

class ResultView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Changing either mode reapplies size and color at once, and error mode takes priority over
     * large-result mode in both.
     */
    var errorMode: Boolean = false
        set(value) {
            field = value
            updateTextSize()
            updateTextColor()
        }

    var largeResultMode: Boolean = false
        set(value) {
            field = value
            updateTextSize()
            updateTextColor()
        }

    var useAutoTextSize: Boolean = !errorMode && largeResultMode

    private var animatorEnabled = true

    var textSizeAnimator: Animator? = null

    private var lastTextSize: Float? = null

    /**
     * Animation stays off for key shape variant group 0 whatever the stored flag says, and turning
     * the flag off also cancels a running animation.
     */
    var textSizeAnimatorEnabled: Boolean
        get() = !(Experiments.keyShapeVariantExperiment.groupId == 0) && animatorEnabled
        set(value) {
            if (!value) {
                textSizeAnimator?.cancel()
            }
            animatorEnabled = value
        }

    /**
     * Spannable text is turned into a builder and normalized with normalizeForLastResult before it
     * is returned; plain text comes back unchanged.
     */
    val textForLastResult: CharSequence
        get() = text.run {
            if (this is Spannable) {
                toSpannableBuilder().also { it.normalizeForLastResult() }
            } else {
                this
            }
        }

    init {
        setTextClassifier(TextClassifier.NO_OP)
        addTextChangedListener(ResultTextWatcher())
        // keep result text always selectable
        setTextIsSelectable(true)
        // This callback replaces the default selection menu with R.menu.result_selection and
        // closes the mode after any item click, even an unrecognized one.
        customSelectionActionModeCallback = object : ActionMode.Callback {

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                menu?.clear()
                mode?.menuInflater?.inflate(R.menu.result_selection, menu)
                return true
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                when (item?.itemId) {
                    R.id.result_copy -> {
                        text?.run {
                            Toast.makeText(this@ResultView.context, R.string.toast_copy, Toast.LENGTH_SHORT).show()
                            CompositeAnalytics.logUserAction("copy_result")
                            // The whole text goes to the clipboard, not just the current
                            // selection.
                            val clip = ClipData.newPlainText("calculator expression", this)
                            AppUtils.clipboardManager.setPrimaryClip(clip)
                        }
                    }
                    R.id.result_share -> {
                        text?.run {
                            CompositeAnalytics.logUserAction("share_result")
                            l0_2.v(this@ResultView.context, toString())
                        }
                    }
                }
                mode?.finish()
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
    }

    /**
     * The result is null only when TextAutoSizer returns null; outside auto mode, the experiment's
     * default result size is used.
     */
    private fun getSuitableTextSize(): Float? {
        val size: Float? = if (useAutoTextSize) {
            TextAutoSizer.findFittingTextSize(this, text)
        } else {
            // use text size based on experiment
            Experiments.mainFontExperiment.resultDefaultSize.toFloat()
        }
        return size
    }

    fun updateTextSize() {
        // Auto sizing applies only to a large result outside error mode. For example, flipping
        // largeResultMode from false to true makes changed true and animates the size, while a
        // later call with the same modes snaps instead.
        val f = !errorMode && largeResultMode
        val changed = (f != useAutoTextSize)
        useAutoTextSize = f

        val animate = changed && textSizeAnimatorEnabled
        // A null size leaves the view untouched, and a size equal to lastTextSize skips both the
        // animator and setTextSize.
        getSuitableTextSize()?.let { newTextSize ->
            if (newTextSize != lastTextSize) {
                lastTextSize = newTextSize
                if (animate) {
                    val animator = ValueAnimator.ofFloat(textSize, newTextSize).apply {
                        addUpdateListener(ViewUpdateListener(this@ResultView, 0))
                        addListener(ResultViewAnimatorListener(this@ResultView))
                    }
                    textSizeAnimator = animator
                    animator.start()
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
                }
            }
        }
    }

    /**
     * The consumer receives a formatted Spannable and a flag that is true only when the rounded
     * exponent form was used; a null result yields empty text with false.
     */
    fun setFormattedResult(result: Apfloat?, consumer: (Spannable, Boolean) -> Unit) {
        when {
            result == null -> {
                consumer(SpannableStringBuilder(""), false)
            }
            else -> {
                val plainText = s_2.A(result, AppSettings.decimalPlaces)
                val spannableString = SpannableStringBuilder(plainText).apply {
                    EditableUtils.addThousandsSeparator(this)
                    setSpan(NumberSpan(plainText), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Width is measured at the default result size rather than the current one, so the
                // choice does not depend on an animation in progress.
                TextPaint(paint).apply { textSize = Experiments.mainFontExperiment.resultDefaultSize.toFloat() }.let {
                    Layout.getDesiredWidth(spannableString, it)
                }.let {
                    // The exponent form is used when the text is wider than the view's content
                    // width, and also whenever the formatted text is exactly "0".
                    if (plainText != "0" && !(it > with(ViewUtils) { contentWidth })) {
                        consumer(spannableString, false)
                    } else {
                        // The value is rounded half up to 11 significant digits, and the
                        // non-pretty toString exponent marker is upper-cased, so 1.2345678901e15
                        // becomes 1.2345678901E15.
                        ApfloatMath.round(result, 11, RoundingMode.HALF_UP).toString(false).let { roundedText ->
                            val exponentText = roundedText.replace('e', 'E')
                            SpannableStringBuilder(exponentText).run {
                                EditableUtils.addThousandsSeparator(this)
                                setSpan(NumberSpan(exponentText), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                consumer(this, true)
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateTextColor() {
        val colorRes = if (errorMode) {
            R.color.result_error
        } else {
            if (largeResultMode) R.color.content_formula else R.color.result_default
        }
        setTextColor(ContextCompat.getColor(context, colorRes))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // On release, the whole text is selected and a long click is performed so the selection
        // menu from init can appear; the event still goes on to the default handling.
        if (event?.actionMasked == MotionEvent.ACTION_UP) {
            (text as? Spannable)?.let {
                Selection.setSelection(it, 0, it.length)
            }
            performLongClick()
        }
        return super.onTouchEvent(event)
    }

    fun setErrorMessage(text: CharSequence) {
        setText(text)
    }

    fun setResult(result: Apfloat?) {
        // The exponent-form flag is ignored here, and the size is updated after the text is set so
        // auto sizing measures the new content.
        setFormattedResult(result) { resultText, _ ->
            setText(resultText)
        }
        updateTextSize()
    }
}
