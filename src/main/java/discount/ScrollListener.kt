package discount

import android.view.View
import android.widget.ScrollView
import com.mivelor.calculator.discount.DiscountCalculatorActivity
import g7.RandomUtils

/** The separator shows while the content cannot scroll (as UiTask kind 2). */
class ScrollListener(private val activity: DiscountCalculatorActivity, private val scrollView: ScrollView) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.viewModel.loadingState.value = !RandomUtils.canScroll(scrollView)
    }
}
