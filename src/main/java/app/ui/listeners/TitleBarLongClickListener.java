package app.ui.listeners;

import android.view.View;

import app.binding.MainScreenBinding;
import com.mivelor.calculator.main.MainActivity;
import runtime.Intrinsics;

/**
 * Long-pressing the title bar applies ClearOnBackspaceAction to the editor. The binding must exist
 * by then, or the call throws.
 */
public final class TitleBarLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public TitleBarLongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        String tag = MainActivity.TAG;
        MainActivity mainActivity = this.activity;
        Intrinsics.f("this$0", mainActivity);
        MainScreenBinding mainScreenBinding = mainActivity.binding;
        if (mainScreenBinding != null) {
            mainScreenBinding.editor.applyEditWithLineBreaks(ClearOnBackspaceAction.instance);
            // Returning true consumes the long press, so no normal click follows.
            return true;
        }
        Intrinsics.k("binding");
        throw null;
    }
}
