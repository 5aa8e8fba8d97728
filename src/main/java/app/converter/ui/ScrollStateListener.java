/*
 * Toggles the actions binding of a UnitChooseDialog as its content scrolls vertically. The binding
 * is shown whenever the content is scrolled away from the top.
 */
package app.converter.ui;

import android.view.View;

import app.binding.CalculatorActionsBinding;
import app.ui.BaseBottomSheetFragment;

public final class ScrollStateListener implements View.OnScrollChangeListener {
    public final UnitChooseDialog fragment;

    public ScrollStateListener(UnitChooseDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(
            View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY
    ) {
        BaseBottomSheetFragment this_ = this.fragment;
        // Only the vertical offset counts. For example, scrollY 40 makes the binding visible, and
        // returning to 0 hides it.
        boolean scrolled = scrollY != 0;
        CalculatorActionsBinding binding = this_.binding;
        binding.setVisible(scrolled);
    }
}
