/*
 * Builds the feedback composer as a LinearLayout with two inflated bars: a read bar that shows the
 * draft or a hint, and an edit bar that holds the text input. The draft lives in the shared
 * FeedbackRepository's local state. InputWatcher writes it on every keystroke and init reads it
 * back, so a newly built composer restores it. Clicks go to small action objects that receive this
 * view, and exitEditMode switches back to the read bar and tells the Listener. The companion's
 * submitFeedback locks and fades both submit buttons, submits through the repository and restores
 * the UI in its callback. collapse animates the input from availableHeight down to savedHeight.
 */
package app.feedback

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import app.feedback2.AppState
import app.feedback2.FeedbackRepository
import commonlib.CommonLibrary
import app.ui2.gone
import app.ui2.setBackgroundColorRes
import app.ui2.setLayoutHeight
import app.ui2.setOnClickAction
import app.ui2.setTextColorRes
import app.ui2.show
import app.ui2.tintBackground
import app.ui2.tintImageSrcAtop
import app.util2.CalcUtils
import com.google.android.gms.internal.ads.kj0
import com.mivelor.calculator.R
import com.mivelor.lib.common.ui.typeface.ImeDetectiveEditText
import com.mivelor.lib.feedback.data.Feedback
import org.greenrobot.eventbus.EventBus

/**
 * The constructor takes a config and a listener, so this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ComposerView(
    context: Context,
    val config: AppState.Config,
    val listener: Listener,
) : LinearLayout(context) {

    /**
     * Supplies highlightColor, which tints the attach and submit backgrounds, both spinners and
     * the underline.
     */
    val theme: CommonLibrary = CommonLibrary.instance

    /**
     * local.lastContent holds the unsent draft and remote.submit sends a message.
     */
    val state: FeedbackRepository = AppState.instance.controller

    /**
     * collapse sets this to false; nothing in this class sets it to true.
     */
    var isExpanded: Boolean = false

    /**
     * Screen height minus the status bar (or 44dp), the bottom bar and 57dp. For example, a 2000px
     * screen with a 60px status bar, a 140px bar dimension and 150px from dpToPx(57f) gives 2000 -
     * 350 = 1650.
     */
    val availableHeight: Int = CalcUtils.getScreenHeight().let { screenHeight ->
        val statusBarHeightResId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform dimension is missing. The height is then 0,
        // and the 44dp fallback below is used.
        val statusBarHeight =
            if (statusBarHeightResId > 0) context.resources.getDimensionPixelSize(
                statusBarHeightResId
            ) else 0
        // getDimension returns a Float, so the sum is a Float, and toInt truncates any fraction of
        // the result.
        val x =
            (statusBarHeight.takeIf { it > 0 } ?: CalcUtils.dpToPx(44f)) +
                    resources.getDimension(R.dimen.lib_feedback_bottombar_height) +
                    CalcUtils.dpToPx(57f)
        (screenHeight - x).toInt()
    }

    /**
     * The collapsed height of the input and the target of collapse. 0 (INITIAL_VALUE) means not
     * yet measured, and MeasureInputAction replaces it with the laid-out height or 45dp.
     */
    var savedHeight: Int = 0

    val readModeBar: ViewGroup
    val readText: TextView
    val readSubmit: View
    val readSpinner: ImageView

    val editModeBar: ViewGroup
    val input: ImeDetectiveEditText
    val editSubmit: View
    val editSpinner: ImageView
    val expandIcon: ImageView

    /**
     * Mirrors every edit into state.local.lastContent, so the draft outlives this view and init
     * can restore it.
     */
    inner class InputWatcher : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Null or empty text stores null rather than an empty string, so a later restore takes
            // the setText("") branch.
            val isEmpty = sequence.isNullOrEmpty()
            if (isEmpty) {
                state.local.lastContent = null
            } else {
                state.local.lastContent = sequence.toString()
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    init {
        setBackgroundColorRes(android.R.color.transparent)

        val rootView =
            LayoutInflater.from(context).inflate(R.layout.lib_feedback_inflate_actionbar, this, true)

        readModeBar = rootView.findViewById(R.id.bottom_actionbar_read_mode)
        readModeBar.setBackgroundColorRes(config.colors.bgBottomBar)

        rootView.findViewById<View>(R.id.bottom_actionbar_divider)
            .also { it.setBackgroundColorRes(config.colors.bgDivider) }

        rootView.findViewById<View>(R.id.bottom_actionbar_read_input_bg)
            .tintBackground(config.colors.bgInput)

        readText = rootView.findViewById<TextView>(R.id.bottom_actionbar_read_text)
            .also { it.setTextColorRes(config.colors.fgInputHint) }
        // The hint is set first. A saved draft on the next line replaces the text but keeps the
        // hint color.
        showHint()

        state.local.lastContent?.let { readText.text = it }

        rootView.findViewById<View>(R.id.bottom_actionbar_read_attach).setOnClickAction(CloseAction(this))
        rootView.findViewById<View>(R.id.bottom_actionbar_read_attach_bg)
            .also { it.tintBackground(theme.highlightColor) }
        rootView.findViewById<ImageView>(R.id.bottom_actionbar_read_attach_fg)
            .also { it.tintImageSrcAtop(config.colors.fgSubmitIcon) }

        readSubmit = rootView.findViewById<View>(R.id.bottom_actionbar_read_submit).also {
            it.setOnClickAction(ResetAction(this))
        }
        rootView.findViewById<View>(R.id.bottom_actionbar_read_submit_bg)
            .also { it.tintBackground(theme.highlightColor) }
        rootView.findViewById<ImageView>(R.id.bottom_actionbar_read_submit_fg)
            .also { it.tintImageSrcAtop(config.colors.fgSubmitIcon) }
        readSpinner = rootView.findViewById<ImageView>(R.id.bottom_actionbar_read_spinner)
            .also { it.tintImageSrcAtop(theme.highlightColor) }

        // Tapping anywhere on the read bar runs FocusInputAction with this view.
        readModeBar.setOnClickAction(FocusInputAction(this))

        editModeBar = rootView.findViewById(R.id.bottom_actionbar_edit_mode)

        rootView.findViewById<View>(R.id.bottom_actionbar_edit_mode_bg)
            .also { it.setBackgroundColorRes(config.colors.bgBottomBar) }

        // The watcher is attached before the draft is restored below, so the setText calls there
        // also write the normalized text back into lastContent.
        input = rootView.findViewById<ImeDetectiveEditText>(R.id.bottom_actionbar_input).also {
            it.setTextColorRes(config.colors.fgInputText)
            it.addTextChangedListener(InputWatcher())
        }
        state.local.lastContent.let { content ->
            if (content != null) {
                // A draft ending in a line break is kept as it is. Any other draft is trimmed and
                // gets one trailing space, so "  hi  " becomes "hi ".
                val text =
                    if (content[content.length - 1] == '\n' || content[content.length - 1] == '\r') content else "${content.trim()} "
                input.setText(text)
                // Puts the cursor at the end. Any exception is ignored so that construction
                // continues.
                try {
                    input.setSelection(text.length)
                } catch (e: Exception) {
                    // do nothing
                }
            } else {
                input.setText("")
            }
        }

        editSubmit = rootView.findViewById<View>(R.id.bottom_actionbar_edit_submit).also {
            it.setOnClickAction(ReopenAction(this))
        }
        rootView.findViewById<View>(R.id.bottom_actionbar_edit_submit_bg)
            .also { it.tintBackground(theme.highlightColor) }
        rootView.findViewById<ImageView>(R.id.bottom_actionbar_edit_submit_fg)
            .also { it.tintImageSrcAtop(config.colors.fgSubmitIcon) }
        editSpinner = rootView.findViewById<ImageView>(R.id.bottom_actionbar_edit_spinner)
            .also { it.tintImageSrcAtop(theme.highlightColor) }

        rootView.findViewById<TextView>(R.id.bottom_actionbar_edit_hint_text)
            .also { it.setTextColorRes(config.colors.fgInputHint) }
        expandIcon = rootView.findViewById<ImageView>(R.id.bottom_actionbar_edit_expand_icon).also {
            it.tintImageSrcAtop(config.colors.fgInputHint)
        }
        rootView.findViewById<View>(R.id.bottom_actionbar_edit_expand_button)
            .setOnClickAction(ExpandAction(this))
        rootView.findViewById<View>(R.id.bottom_actionbar_underline)
            .also { it.setBackgroundColorRes(theme.highlightColor) }
    }

    /**
     * Restores the placeholder text and the hint color on the read bar.
     */
    fun showHint() {
        readText.also {
            it.setTextColorRes(config.colors.fgInputHint)
            it.text = context.getString(R.string.lib_feedback_label_your_feedback)
        }
    }

    /**
     * The input loses focus first, then the keyboard is hidden using the input's window token.
     */
    fun exitEditMode() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.clearFocus()
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        // Only trimmed text is copied to the read bar. Blank text, including whitespace only,
        // shows the hint instead.
        val inputText = input.text?.trim() ?: ""
        if (inputText.isBlank()) {
            showHint()
        } else {
            readText.also {
                it.setTextColorRes(config.colors.fgInputText)
                it.text = inputText
            }
        }
        editModeBar.gone()
        readModeBar.show()
        // Always reports false; nothing in this class reports true.
        listener.onEditingChanged(false)
    }

    /**
     * Within this class only onFeedbackSent and onEditingChanged are called; ShowHintAction calls
     * onExpandRequested.
     */
    interface Listener {
        fun onExpandRequested()

        fun onAttachRequested()

        fun onFeedbackSent(feedback: Feedback)

        fun onEditingChanged(isEditing: Boolean)
    }

    companion object {

        /**
         * The sentinel meaning the input height has not been measured yet; MeasureInputAction
         * compares heights against it.
         */
        const val INITIAL_VALUE = 0

        /**
         * Takes the composer explicitly because it lives in the companion, and runs with that
         * instance as the receiver.
         */
        fun submitFeedback(holder: ComposerView) {
            holder.run {
                val editButton = editSubmit
                // Both submit buttons lose their listeners first, so repeated taps do nothing
                // while a submit is checked or in flight.
                editButton.setOnClickListener(null)
                val readButton = readSubmit
                readButton.setOnClickListener(null)
                val message = input.text?.trim() ?: ""
                if (message.isBlank()) {
                    Toast.makeText(context, context.getString(R.string.lib_feedback_toast_cant_submit_empty), Toast.LENGTH_SHORT)
                        .show()
                    // After an empty attempt, both buttons accept taps again 320ms after the
                    // toast.
                    CalcUtils.runDelayed(320L) {
                        editButton.setOnClickAction { submitFeedback(holder) }
                        readButton.setOnClickAction { submitFeedback(holder) }
                    }
                    return
                }
                EventBus.getDefault().post(kj0())
                val animators = mutableSetOf<Animator>()
                val animatorSet = AnimatorSet()
                val alphaAnimator1 = ObjectAnimator.ofFloat(editButton, "alpha", 1f, 0f)
                animators.add(alphaAnimator1)
                val alphaAnimator2 = ObjectAnimator.ofFloat(readButton, "alpha", 1f, 0f)
                animators.add(alphaAnimator2)
                animatorSet.playTogether(animators)
                animatorSet.duration = 200L
                // The repository submit starts only after the 200ms fade ends, and its callback
                // receives the created Feedback.
                animatorSet.addListener(AnimationEndListener {
                    state.remote.submit(message.toString()) { feedback ->
                        input.setText("")
                        showHint()
                        editSpinner.clearAnimation()
                        editSpinner.gone()
                        readSpinner.clearAnimation()
                        readSpinner.gone()
                        editButton.alpha = 1f
                        editButton.show()
                        readButton.alpha = 1f
                        readButton.show()
                        exitEditMode()
                        listener.onFeedbackSent(feedback)
                        // Both buttons are wired straight back to submitFeedback, whatever actions
                        // they had before.
                        editButton.setOnClickAction { submitFeedback(holder) }
                        readButton.setOnClickAction { submitFeedback(holder) }
                    }
                })
                animatorSet.start()
                // One Animation instance drives both spinners. They stay visible and rotating
                // until the submit callback clears and hides them.
                val anim = AnimationUtils.loadAnimation(
                    context,
                    R.anim.lib_feedback_rotate_indefinitely
                )
                editSpinner.let { s ->
                    s.startAnimation(anim)
                }
                readSpinner.let { s ->
                    s.startAnimation(anim)
                }
                editSpinner.visibility = View.VISIBLE
                readSpinner.visibility = View.VISIBLE
            }
        }

        /**
         * callback runs once the height is settled: at once when animated is false, otherwise when
         * the animation ends.
         */
        fun collapse(holder: ComposerView, animated: Boolean = true, callback: () -> Unit = NoOpAction) {
            holder.isExpanded = false
            holder.expandIcon.setImageResource(R.drawable.lib_feedback_ic_expand)
            // Without animation the input jumps straight to savedHeight, which may still be 0 if
            // it was never measured.
            if (!animated) {
                holder.input.setLayoutHeight(holder.savedHeight)
                callback()
                return
            }
            // Starts from the full availableHeight, not from the input's current height. For
            // example, it runs from 1650 down to 120 over 400ms.
            val currentHeight = holder.availableHeight
            val targetHeight = holder.savedHeight
            val animators = mutableSetOf<Animator>()
            val animatorSet = AnimatorSet()
            val expandAnimator = ValueAnimator.ofInt(currentHeight, targetHeight)
                .also { it.addUpdateListener(HeightUpdateListener(holder)) }
            val interpolator = DecelerateInterpolator()
            animators.add(expandAnimator)
            animatorSet.playTogether(animators)
            animatorSet.duration = 400
            // Set after playTogether, directly on each child animator, so the deceleration applies
            // to the height change.
            animators.forEach { it.interpolator = interpolator }
            animatorSet.addListener(AnimationEndListener { callback() })
            animatorSet.start()
        }
    }
}
