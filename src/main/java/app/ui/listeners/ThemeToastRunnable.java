/*
 * Runs one of two UI tasks on the main activity, selected by index. Index 0 shows a short toast
 * naming the current theme, and any other index hides the history panel; ClearDialogClickListener
 * uses index 1.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import analytics.NightModeHolder;
import com.mivelor.calculator.R;
import com.mivelor.calculator.main.MainActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeToastRunnable implements Runnable {
    public final int index;
    public final MainActivity activity;

    public ThemeToastRunnable(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int index = this.index;
        MainActivity mainActivity = this.activity;
        switch (index) {
            case 0:
                String tag = MainActivity.TAG;
                boolean isDarkMode;
                // 2 is AppCompatDelegate.MODE_NIGHT_YES; follow-system, auto-battery and
                // unspecified modes all count as light.
                if (AppCompatDelegate.getDefaultNightMode() == 2) {
                    isDarkMode = true;
                } else {
                    isDarkMode = false;
                }
                String message = "initThemeChangeToast isDarkMode=" + isDarkMode;
                Log.d(MainActivity.TAG, message);
                CharSequence text = mainActivity.getText(isDarkMode ? R.string.dark_mode : R.string.light_mode);
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(mainActivity, text, 0).show();
                return;
            default:
                String historyTag = MainActivity.TAG;
                mainActivity.setHistoryVisible(false);
                return;
        }
    }
}
