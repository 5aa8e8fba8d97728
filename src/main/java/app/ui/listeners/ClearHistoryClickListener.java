/*
 * On a click, reads MainActivity.TAG and turns large result mode off in the app settings.
 */
package app.ui.listeners;

import android.view.View;

import analytics.AppSettings;
import com.mivelor.calculator.main.MainActivity;

public final class ClearHistoryClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = MainActivity.TAG;
        AppSettings.SettingsProperties.setLargeResultMode(false);
    }
}
