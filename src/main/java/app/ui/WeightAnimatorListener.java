/*
 * Drives a view's LinearLayout weight from a ValueAnimator: on each frame the animated value, when
 * it is a Float, becomes the weight, and the params are set again so the parent re-measures.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class WeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public WeightAnimatorListener(TextView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        // Throws if either the view or the animator is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this_animateLayoutWeight");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueAnimator, "it");
        Object value = valueAnimator.getAnimatedValue();
        Float animatedWeight = (value instanceof Float ? (Float) value : null);
        if (animatedWeight != null) {
            float floatValue = animatedWeight.floatValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            LinearLayout.LayoutParams linearParams = (layoutParams instanceof LinearLayout.LayoutParams) ? (LinearLayout.LayoutParams) layoutParams : null;
            // Views outside a LinearLayout have other params and are left unchanged; a non-Float
            // animated value is skipped the same way.
            if (linearParams != null) {
                linearParams.weight = floatValue;
                view.setLayoutParams(linearParams);
            }
        }
    }
}
