// Stand-in for an R8 grab-bag of library constants: the MotionHelper styleable (onShow, onHide)
// that app/motion reads.
package app.editable;

public final class EditableUtils {
    public static final int[] HELPER_ATTRS = androidx.constraintlayout.widget.R.styleable.MotionHelper;
}
