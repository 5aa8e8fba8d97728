// Stand-in for Material's DropdownMenuEndIconDelegate under a renamed package: the text input layout
// and end icon view that the touch-exploration listener reads.
package app.textinput;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public class DropdownHelper {
    public final TextInputLayout inputLayout;
    public final View view;

    public DropdownHelper(TextInputLayout inputLayout, View view) {
        this.inputLayout = inputLayout;
        this.view = view;
    }
}
