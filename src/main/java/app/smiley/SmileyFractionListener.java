/*
 * An animator update listener that moves SmileyRating's G field toward 1 by the current animation
 * fraction, then passes the animated value to SmileyRating.a.
 */
package app.smiley;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;

import com.hsalf.smileyrating.SmileyRating;

public final class SmileyFractionListener implements ValueAnimator.AnimatorUpdateListener {

    public final SmileyRating rating;

    public SmileyFractionListener(SmileyRating rating) {
        this.rating = rating;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        FloatEvaluator floatEvaluator = SmileyRating.b0;
        float animValue = animation.getAnimatedFraction();
        FloatEvaluator    evaluator = floatEvaluator;
        SmileyRating      original = rating;
        float original_fraction = original.G;
        // FloatEvaluator returns start + fraction × (end − start). With G at 0.2 and a fraction of
        // 0.5, the result is 0.2 + 0.5 × 0.8 = 0.6. Each frame starts from the G the previous
        // frame wrote.
        original.G = evaluator.evaluate(animValue, original_fraction, 1);
        // This cast assumes the animator produces Float values.
        SmileyRating.a(original, (Float) animation.getAnimatedValue());
    }
}
