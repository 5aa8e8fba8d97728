/*
 * When run, schedules ActivityTask with code 3 on the same activity through postDelayedIfAlive,
 * 300 ms later; this adds a second delay after whatever posted this runnable.
 */
package app.ui.listeners;

import app.activity.BaseActivity;
import com.mivelor.calculator.main.MainActivity;
import tasks.ActivityTask;

public final class DelayedTaskRunnable implements Runnable {
    public final MainActivity activity;

    public DelayedTaskRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        String tag = MainActivity.TAG;
        BaseActivity baseActivity = this.activity;
        baseActivity.postDelayedIfAlive(new ActivityTask(3, baseActivity), 300L);
    }
}
