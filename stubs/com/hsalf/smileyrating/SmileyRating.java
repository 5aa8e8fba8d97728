// Stands in for com.hsalf.smileyrating.SmileyRating (JitPack sujithkanna/SmileyRating 2.x, not
// served): five labelled faces in a row; tapping one reports its Type. Only the members the
// rating screen calls, and the face-animation members (b0, G, a) that app/smiley's animator
// listeners use.
package com.hsalf.smileyrating;

import android.animation.FloatEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileyRating extends LinearLayout {

    public enum Type {
        TERRIBLE(1), BAD(2), OKAY(3), GOOD(4), GREAT(5);

        private final int rating;

        Type(int rating) {
            this.rating = rating;
        }

        public int getRating() {
            return rating;
        }
    }

    public interface OnSmileySelectedListener {
        void onSmileySelected(Type type);
    }

    public static final FloatEvaluator b0 = new FloatEvaluator();

    /** Fraction of the running face animation. */
    public float G;

    private OnSmileySelectedListener listener;
    private int textNonSelectedColor = 0xFF9E9E9E;
    private int textSelectedColor = 0xFF212121;

    public SmileyRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (final Type type : Type.values()) {
            TextView face = new TextView(context);
            face.setText(type.name().charAt(0) + type.name().substring(1).toLowerCase());
            face.setGravity(Gravity.CENTER);
            face.setTextColor(textNonSelectedColor);
            face.setOnClickListener(v -> select(type));
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void select(Type type) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == type.ordinal() ? textSelectedColor : textNonSelectedColor);
        }
        if (listener != null) listener.onSmileySelected(type);
    }

    /** One frame of the face slide: redraws at the animated value. */
    public static void a(SmileyRating rating, Float value) {
        rating.invalidate();
    }

    public void setSmileySelectedListener(OnSmileySelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedSmileyShadowEnabled(boolean enabled) {
    }

    public void setPlaceholderColor(int color) {
    }

    public void setPlaceholderBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setTextNonSelectedColor(int color) {
        textNonSelectedColor = color;
    }

    public void setTextSelectedColor(int color) {
        textSelectedColor = color;
    }
}
