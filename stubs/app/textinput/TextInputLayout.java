// Stand-in for Material's TextInputLayout as the app's R8 build named the two package-private
// members that StartIconLayout uses: o() is updateDummyDrawables(), y is the editText.
package app.textinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextFieldAccess;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public EditText y;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        y = getEditText();
    }

    public boolean o() {
        return TextFieldAccess.updateDummyDrawables(this);
    }
}
