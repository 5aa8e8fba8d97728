// Stand-in for ConstraintLayout's ConstraintHelper under its R8 name, as app/motion's helper extends
// it: a served ConstraintHelper with the count (v), ids (b), views (A) and init (j) it names.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class a_2 extends ConstraintHelper {
    public int v;
    public int[] b = new int[0];
    public View[] A;

    public a_2(Context context) {
        super(context);
    }

    public void j(AttributeSet attrs) {
        init(attrs);
    }
}
