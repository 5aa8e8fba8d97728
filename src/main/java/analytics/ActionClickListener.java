/*
 * Single click listener whose behaviour is picked by an integer action code fixed at construction,
 * with the target object cast to the type that code expects. Code 0 dismisses a popup, 1 forwards
 * the click to an editor's custom listener, 2 shows the calculator chooser dialog, and any other
 * code opens the about screen from settings.
 */
package analytics;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.mivelor.calculator.main.CalculatorEditor;
import com.mivelor.calculator.main.MainActivity;
import com.mivelor.calculator.settings.AboutActivity;
import com.mivelor.calculator.settings.SettingsActivity;

import app.ui.listeners.ChooseCalculatorDialogFragment;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; target must match the type that branch casts to, or the click
     * throws ClassCastException.
     */
    public final int action;

    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PopupWindow popupWindow = (PopupWindow) this.target;
                popupWindow.dismiss();
                return;
            case 1:
                CalculatorEditor editor = (CalculatorEditor) this.target;
                View.OnClickListener listener = editor.getCustomOnClickListener();
                // With no custom listener set on the editor the click does nothing.
                if (listener != null) {
                    listener.onClick(view);
                }
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                String mainTag = MainActivity.TAG;
                new ChooseCalculatorDialogFragment().show(mainActivity.getSupportFragmentManager(), "CalculatorChooseDialogFragment");
                return;
            // Every code other than 0, 1 and 2 lands here, so for those codes the target must be a
            // SettingsActivity.
            default:
                Context settingsActivity = (SettingsActivity) this.target;
                settingsActivity.startActivity(new Intent(settingsActivity, AboutActivity.class));
                return;
        }
    }
}
