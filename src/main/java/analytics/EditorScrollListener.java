/*
 * Animator update listener that scrolls the calculator editor vertically to each animated value
 * and keeps its horizontal scroll unchanged.
 */
package analytics;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.mivelor.calculator.main.CalculatorEditor;


public final class EditorScrollListener implements ValueAnimator.AnimatorUpdateListener {

    public final EditText editText;

    public EditorScrollListener(CalculatorEditor calculatorEditor) {
        this.editText = calculatorEditor;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        View editText = this.editText;
        Object animatedValue = it.getAnimatedValue();
        // Values that are not Integer are skipped instead of cast, so a frame from a float
        // animator leaves the scroll position as it is.
        Integer num = animatedValue instanceof Integer ? (Integer) animatedValue : null;
        if (num != null) {
            int scrollY = num.intValue();
            editText.scrollTo(editText.getScrollX(), scrollY);
        }
    }
}
