/*
 * Shows a tip popup beside an anchor view. It checks that the tail gravities fit together,
 * inflates and measures the popup content, and builds a background with the tail on the left of a
 * rounded card. It then shows the popup at offsets taken from the anchor size and the measured
 * popup size. A tap on the popup closes it, and so does a delayed dismiss after three seconds.
 */
package analytics

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.activity.BaseActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.mivelor.calculator.R

internal class TipPopup(private val context: BaseActivity, private val anchor: View) : () -> Unit {

    override fun invoke() {
        TagHolder.TAG
        val tailPrimaryGravity: Int = Gravity.BOTTOM
        val tailSecondaryGravity: Int = Gravity.CENTER_HORIZONTAL
// 检查枚举是否合法
        if (tailPrimaryGravity !in PopupGravity.allGravities) {
            throw IllegalArgumentException("tailPrimaryGravity can only be these: left, start, right, end, top, bottom")
        }

        // A horizontal primary gravity needs a vertical or centered secondary, and a vertical
        // primary needs a horizontal or centered secondary. A bad pairing throws before any view
        // is created.
        if (tailPrimaryGravity in PopupGravity.horizontalGravities) {
            if (tailSecondaryGravity !in PopupGravity.verticalWithCenter) {
                throw IllegalArgumentException(
                    "Horizontal tailPrimaryGravity only supports these tailSecondaryGravities: center_vertical, top, bottom"
                )
            }
        } else if (tailPrimaryGravity in PopupGravity.verticalGravities) {
            if (tailSecondaryGravity !in PopupGravity.horizontalWithCenter) {
                throw IllegalArgumentException(
                    "Vertical tailPrimaryGravity only supports these tailSecondaryGravities: center_horizontal, left, start, right, end"
                )
            }
        }
        val inflater = LayoutInflater.from(context)
        // The decor view is passed as the parent with attachToRoot false. This lets the root's
        // layout params be resolved without adding the view to the window.
        val popupView = inflater.inflate(
            R.layout.popup_questionnaire_tip,
            context.window.decorView as ViewGroup,
            false
        )
        val popupWindow = PopupWindow(
            popupView,
            popupView.getLayoutParams().width,
            popupView.getLayoutParams().height
        )
        // A negative width or height means WRAP_CONTENT or MATCH_PARENT, and that is measured as
        // UNSPECIFIED. The measured height has to be ready here, before showing, because the
        // vertical offset below depends on it.
        popupWindow.getContentView().measure(
            popupWindow.getWidth()
                .let { width -> if (width < 0) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) else View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) },
            popupWindow.height
                .let { height -> if (height < 0) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) else View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) })
        popupWindow.setOutsideTouchable(true)
        popupWindow.getContentView().setOnClickListener { view: View? -> popupWindow.dismiss() }
        val tailDrawable: Drawable? = AppCompatResources.getDrawable(
            context,
            R.drawable.ic_popup_tail
        )
        val cardDrawable = GradientDrawable()
        cardDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.spacing_4))
        cardDrawable.setColor(ContextCompat.getColor(context, R.color.bg_popup))
        // Layer 0 is the tail and layer 1 is the rounded card. The card is inset from the left by
        // the tail size, and the matching left padding keeps the content clear of the tail.
        val layerDrawable = LayerDrawable(arrayOf(tailDrawable, cardDrawable))
        layerDrawable.setLayerGravity(0, Gravity.START or Gravity.CENTER_VERTICAL)
        if (Gravity.START !in PopupGravity.horizontalGravities) {
            PopupGravity.verticalGravities.contains(Gravity.START)
        }
        layerDrawable.setLayerInsetLeft(1, context.getResources().getDimensionPixelSize(R.dimen.ic_bubble_tail_size))
        layerDrawable.setPadding(context.getResources().getDimensionPixelSize(R.dimen.ic_bubble_tail_size), 0, 0, 0)
        popupWindow.setBackgroundDrawable(layerDrawable)
        val fraction = 0.5f
        // The horizontal offset is the full anchor width, which puts the popup past the anchor's
        // right edge.
        val anchorDeltaX = anchor.getWidth().toFloat()
        // The offset is half of the anchor height plus the popup height, negated. For example, an
        // anchor of 100px and a popup of 60px give -80.
        val anchorDeltaY = -(anchor.getHeight() + popupWindow.getContentView().getMeasuredHeight()) * fraction
        val popupPadding = Rect()
        popupWindow.getBackground().getPadding(popupPadding)

        // The offset is half of the background's top and bottom padding, negated. For example, 8px
        // top and 8px bottom give -8.
        val popupDeltaYPadding = -(popupPadding.top.toFloat() + popupPadding.bottom.toFloat()) * fraction
        with(PopupGravity) { popupWindow.showPopupWithOffset(
            anchor,
            0,
            0,
            anchorDeltaX,
            anchorDeltaY,
            popupDeltaYPadding
        ) }
        // The dismiss is posted through postDelayedIfAlive, so the 3000ms auto-close is tied to
        // the activity being alive.
        context.postDelayedIfAlive(
            { popupWindow.dismiss() },
            3000
        )
    }
}
