/*
 * On a long press of the view it is registered on, applies ClearOnBackspaceAction to the main
 * editor through applyEditWithLineBreaks. It returns true, consuming the event so no click
 * follows.
 */
package app.ui.listeners;

import android.view.View;

import app.binding.MainScreenBinding;
import com.mivelor.calculator.main.MainActivity;

public final class TitleBarLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public TitleBarLongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        String tag = MainActivity.TAG;
        MainActivity mainActivity = this.activity;
        MainScreenBinding mainScreenBinding = mainActivity.binding;
        if (mainScreenBinding != null) {
            mainScreenBinding.editor.applyEditWithLineBreaks(ClearOnBackspaceAction.INSTANCE);
            return true;
        }
        throw null;
    }
}
