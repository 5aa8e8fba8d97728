/*
 * Switches the composer input between collapsed and expanded. If the panel is expanded, it
 * collapses it and shows the hint afterwards. Otherwise it tells the listener, marks the panel
 * expanded, changes the icon, and animates the input height from its natural height to the panel's
 * available height.
 */
package app.feedback

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.mivelor.calculator.R

class ExpandAction(private val panel: ComposerView) : () -> Unit {

    override fun invoke() {
        if (panel.isExpanded) {
            // 收起
            ComposerView.collapse(panel, callback = ShowHintAction(panel))
            return
        }

        panel.listener.onExpandRequested()
        panel.isExpanded = true
        panel.expandIcon.setImageResource(R.drawable.lib_feedback_ic_collapse)

        // The input is measured at exactly its parent's width and with unlimited height, so
        // measuredHeight is its natural content height, which is where the animation starts.
        panel.input.measure(
            View.MeasureSpec.makeMeasureSpec(
                (panel.input.parent as View).width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        // 获取EditText测量后的高度
        val currentHeight = panel.input.measuredHeight
        // 计算目标高度
        val targetHeight = panel.availableHeight

        // 创建高度变化动画
        ValueAnimator.ofInt(currentHeight, targetHeight).apply {
            // 设置更新监听器来改变EditText高度
            addUpdateListener(HeightUpdateListener(panel))
            // Over 600ms with deceleration, HeightUpdateListener sets the input height on every
            // frame.
            duration = 600 // 设置动画时长
            interpolator = DecelerateInterpolator()
            start()
        }
    }
}
