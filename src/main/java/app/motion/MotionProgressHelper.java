/*
 * A constraint helper that reads two boolean flags from its XML attributes and stores a progress
 * value. Setting progress with a positive v resolves each id in b to a view in the parent
 * ConstraintLayout. The resolved views are cached in the inherited A array and exposed as
 * progressViews. Both transition callbacks do nothing.
 */
package app.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.editable.EditableUtils;

public final class MotionProgressHelper extends androidx.constraintlayout.widget.a_2 implements MotionContainer.TransitionListener {

    public View[] progressViews;

    public boolean useAnimation;

    public boolean useFade;

    public float progress;

    protected MotionProgressHelper() {
        super(null);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public final void j(AttributeSet attrs) {
        // The superclass handles attrs first, and the flags are read only when attrs is non-null.
        super.j(attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, EditableUtils.HELPER_ATTRS);

            int indexCount = a.getIndexCount();

            for (int i = 0; i < indexCount; i++) {
                int attr = a.getIndex(i);
                // Index 1 sets useAnimation and index 0 sets useFade; each keeps its current value
                // when the attribute gives none.
                if (attr == 1) {
                    useAnimation = a.getBoolean(attr, useAnimation);
                } else if (attr == 0) {
                    useFade = a.getBoolean(attr, useFade);
                }
            }
            // Returns the TypedArray to its pool, so it must not be read after this point.
            a.recycle();
        }
    }

    @Override
    public final void onTransitionEnd() {
    }

    @Override
    public final void onTransitionStart() {
    }

    public void setProgress(float progress) {
        this.progress = progress;

        if(v > 0) {
            // Assumes the parent is a ConstraintLayout; any other parent throws
            // ClassCastException.
            ConstraintLayout parent = (ConstraintLayout) getParent();

            // Reallocates only when the length differs from v, so repeated calls with the same
            // count reuse the array.
            if (A == null || A.length != this.v) {
                A = new View[this.v];
            }

            for (int i = 0; i < this.v; i++) {
                int id = b[i];
                // For i below v, the view with id b[i] is looked up and stored at A[i]; an id with
                // no match stores whatever getViewById returns.
                View view = parent.getViewById(id);
                A[i] = view;
            }

            final View[] views = A;
            this.progressViews = views;
            for (View view : views) {
            }
        } else {

            ViewGroup layout_o = (ViewGroup) getParent();

            for (int c = 0; c < layout_o.getChildCount(); c++) {

                if(layout_o.getChildAt(c) instanceof MotionProgressHelper){
                    continue;
                }

            }

        }

    }

}
