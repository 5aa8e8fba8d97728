/*
 * On every scroll change, stores the editor's new vertical offset both in the view model and in
 * the persisted settings. The horizontal and old offsets are ignored.
 */
package app.ui.listeners;

import android.view.View;

import analytics.AppSettings;
import com.mivelor.calculator.main.MainActivity;

public final class ScrollPositionListener implements View.OnScrollChangeListener {
    public final MainActivity activity;

    public ScrollPositionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        String tag = MainActivity.TAG;
        MainActivity mainActivity = this.activity;
        mainActivity.getMainViewModel().setEditorScrollY(scrollY);
        AppSettings.SettingsProperties.setSavedEditorScrollPosition(scrollY);
    }
}
