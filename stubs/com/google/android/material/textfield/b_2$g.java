// Stand-in for the touch-exploration listener of Material's DropdownMenuEndIconDelegate under its
// R8 name: the delegate it belongs to (this$0).
package com.google.android.material.textfield;

import app.accessibility.CalculatorBottomSheet;
import app.textinput.DropdownHelper;

public abstract class b_2$g implements CalculatorBottomSheet {
    public final DropdownHelper this$0;

    public b_2$g(DropdownHelper delegate) {
        this.this$0 = delegate;
    }
}
