package app.ui.listeners;

import android.view.View;

import analytics.AppSettings;
import com.mivelor.calculator.main.MainActivity;
import runtime.Intrinsics;

/**
 * Tracks only vertical scroll. scrollY goes into the view model and into persisted settings;
 * horizontal scroll is ignored.
 */
public final class ScrollPositionListener implements View.OnScrollChangeListener {
    public final MainActivity activity;

    public ScrollPositionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        String tag = MainActivity.TAG;
        MainActivity mainActivity = this.activity;
        Intrinsics.f("this$0", mainActivity);
        mainActivity.getMainViewModel().selectionEnd = scrollY;
        AppSettings.properties.getClass();
        // Index 51 must be the slot for scrollPositionPref in delegatedProperties.
        AppSettings.scrollPositionPref.set(AppSettings.SettingsProperties.delegatedProperties[51], scrollY);
    }
}
