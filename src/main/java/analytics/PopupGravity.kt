/*
 * Popup placement helper plus sets of Gravity constants grouped by axis, both with and without the
 * center values.
 */
package analytics

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import kotlin.math.roundToInt

object PopupGravity {
	fun PopupWindow.showPopupWithOffset(
		anchor: View,
		offsetX: Int,
		offsetY: Int,
		anchorWidth: Float,
		anchorHeight: Float,
		popupWidth: Float,
	) {
		val x = anchorWidth + 0f + offsetX.toFloat()
		// E.g. anchorWidth 50 and offsetX 10 give x 60; anchorHeight 40, popupWidth 100 and
		// offsetY 8 give y 148; both are rounded before showAsDropDown.
		val y = anchorHeight + popupWidth + offsetY.toFloat()
		showAsDropDown(anchor, x.roundToInt(), y.roundToInt())
	}
	
	/**
	 * START and END are different ints from LEFT and RIGHT, so each set holds them as separate
	 * entries.
	 */
	val allGravities = setOf<Int>(
		Gravity.LEFT,
		Gravity.START,
		Gravity.RIGHT,
		Gravity.END,
		Gravity.TOP,
		Gravity.BOTTOM,
	)
	val horizontalGravities = setOf<Int>(
		Gravity.LEFT,
		Gravity.START,
		Gravity.RIGHT,
		Gravity.END,
	)
	val verticalGravities = setOf<Int>(
		Gravity.TOP,
		Gravity.BOTTOM,
	)
	val horizontalWithCenter = setOf<Int>(
		Gravity.CENTER_HORIZONTAL,
		Gravity.LEFT,
		Gravity.START,
		Gravity.RIGHT,
		Gravity.END,
	)
	val verticalWithCenter = setOf<Int>(
		Gravity.CENTER_VERTICAL,
		Gravity.TOP,
		Gravity.BOTTOM,
	)
}
