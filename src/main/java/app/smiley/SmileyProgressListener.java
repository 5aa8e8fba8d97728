/*
 * Copies each animated Float into SmileyRating's G field and then redraws the view.
 */
package app.smiley;

import android.animation.ValueAnimator;

import com.hsalf.smileyrating.SmileyRating;

public final class SmileyProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final SmileyRating rating;

    public SmileyProgressListener(SmileyRating rating) {
        this.rating = rating;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast throws unless the animator produces Float values.
        float animValue = (Float) animation.getAnimatedValue();
        SmileyRating original = rating;
        original.G = animValue;
        // Requests a redraw so the new G shows on the next frame.
        original.invalidate();
    }
}
