/*
 * One Runnable type carries several unrelated deferred actions, chosen by kind and applied to
 * target. Kind 1 releases a SyncSession, 2 gives up on a slow messaging dispatch, 3 taps a
 * CalculatorEditor at its cursor, and 4 builds and shows the theme tip over the main screen's
 * breathing button. Any other kind animates a CircularProgressBar. target must be the type its
 * kind expects, and a null or wrong target throws ClassCastException when the task runs.
 */
package app.tip

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.messaging.IntentDispatcher
import app.sync.SyncSession
import app.ui.listeners.BreathingLightDismissListener
import com.mivelor.calculator.R
import com.mivelor.calculator.main.BreathingLightButton
import com.mivelor.calculator.main.CalculatorEditor
import com.mivelor.calculator.main.MainActivity
import com.mivelor.lib.common.ui.CircularProgressBar
import analytics.ActionClickListener
import analytics.PopupGravity

class TaskRunnable(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val syncSession = target as SyncSession
                // Holds the session lock while it clears the state under the state's own lock. For
                // code that locks the same session, the running flag and the state's flags change
                // together.
                synchronized(syncSession) {
                    syncSession.running = false
                    val sessionState = syncSession.state
                    synchronized(sessionState) {
                        sessionState.flags.fill(false, 0, sessionState.flags.size)
                        sessionState.released = true
                    }
                }
            }

            2 -> {
                val intentDispatcher = target as IntentDispatcher.DispatchTask
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + intentDispatcher.intent
                        .action + " Releasing WakeLock."
                )
                // Completing with null ends the dispatch without a result after the timeout
                // warning.
                intentDispatcher.completer.complete(null)
            }

            3 -> {
                (target as CalculatorEditor).tapAtCursor(false)
            }

            4 -> {
                val mainActivity = target as MainActivity
                val themeButton: BreathingLightButton = mainActivity.binding.subToolbar.breathingButton
                // The tip's tail sits at the bottom, centered horizontally
                val primaryGravity = Gravity.BOTTOM
                val secondaryGravity = Gravity.CENTER_HORIZONTAL
                // Checks the tail gravity pair before building anything. The primary must be one
                // of the listed sides, a horizontal side needs a vertical or centre secondary, and
                // a vertical side needs a horizontal or centre secondary.
                if (!PopupGravity.allGravities.contains(primaryGravity)) {
                    throw IllegalArgumentException("tailPrimaryGravity can only be these: left, start, right, end, top, bottom")
                }
                val horizontalGravities = PopupGravity.horizontalGravities
                val verticalGravities = PopupGravity.verticalGravities
                if (horizontalGravities.contains(primaryGravity)) {
                    if (!PopupGravity.verticalWithCenter.contains(secondaryGravity)) {
                        throw IllegalArgumentException("Horizontal tailPrimaryGravity only supports these tailSecondaryGravities: center_vertical, top, bottom")
                    }
                } else if (verticalGravities.contains(primaryGravity) &&
                    !PopupGravity.horizontalWithCenter.contains(secondaryGravity)
                ) {
                    throw IllegalArgumentException("Vertical tailPrimaryGravity only supports these tailSecondaryGravities: center_horizontal, left, start, right, end")
                }
                val inflater = LayoutInflater.from(mainActivity)
                val decorView = mainActivity.window.decorView
                val view = inflater.inflate(R.layout.popup_theme_tip, decorView as ViewGroup, false)
                val window = PopupWindow(view, view.layoutParams.width, view.layoutParams.height)
                val contentView = window.contentView
                val width = window.width
                // A negative size, as MATCH_PARENT and WRAP_CONTENT are, is measured UNSPECIFIED,
                // and any other size EXACTLY. Measuring before showing provides the measured size
                // the offsets below need.
                val widthSpec = if (width < 0) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                else View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                val height = window.height
                contentView.measure(
                    widthSpec,
                    if (height < 0) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    else View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
                window.isOutsideTouchable = true
                window.contentView.setOnClickListener(ActionClickListener(0, window))
                val tail = AppCompatResources.getDrawable(mainActivity, R.drawable.ic_popup_tail)
                val bubble = GradientDrawable()
                bubble.cornerRadius = mainActivity.resources.getDimension(R.dimen.spacing_4)
                bubble.setColor(ContextCompat.getColor(mainActivity, R.color.bg_popup))
                // Layer 0 is the tail pinned to the bottom centre. Layer 1, the rounded bubble, is
                // inset from the bottom by the tail size so the tail shows beneath it. The
                // matching bottom padding keeps the content off the tail.
                val background = LayerDrawable(arrayOf<Drawable?>(tail, bubble))
                background.setLayerGravity(0, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                if (!horizontalGravities.contains(primaryGravity)) {
                    verticalGravities.contains(primaryGravity)
                }
                background.setLayerInsetBottom(
                    1,
                    mainActivity.resources.getDimensionPixelSize(R.dimen.ic_bubble_tail_size)
                )
                background.setPadding(
                    0, 0, 0,
                    mainActivity.resources.getDimensionPixelSize(R.dimen.ic_bubble_tail_size)
                )
                window.setBackgroundDrawable(background)
                window.setOnDismissListener(BreathingLightDismissListener(themeButton))
                // Centres the popup on the button: a 100 px button and a 240 px popup give 50 -
                // 120 = -70.
                val xOffset = themeButton.width / 2.0f - window.contentView.measuredWidth / 2.0f
                // Shifts the popup upward by its height plus the button's height; for example, 80
                // + 48 gives -128.
                val yOffset = -(window.contentView.measuredHeight + themeButton.height).toFloat()
                val padding = Rect()
                // Reads back the background padding, whose bottom is the tail size set above. Its
                // vertical sum is passed negated.
                window.background.getPadding(padding)
                with(PopupGravity) {
                    window.showPopupWithOffset(
                        themeButton, 0, 0, xOffset, yOffset,
                        -(padding.top + padding.bottom).toFloat()
                    )
                }
                // The button's breathing animation starts only after the tip has been shown.
                themeButton.breathingAnimator.start()
            }

            else -> {
                val circularProgressBar = target as CircularProgressBar
                // Replays the bar's current progress, animating it from 0.
                circularProgressBar.animateProgress(0f, circularProgressBar.progress)
            }
        }
    }
}
