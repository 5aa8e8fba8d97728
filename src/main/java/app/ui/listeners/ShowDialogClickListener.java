/*
 * Each click creates a new AlertDialog builder for the main activity, passes it with a
 * HistoryDialogLambda to s_2.s, and shows the dialog that call returns.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.internal.ads.s_2;
import com.mivelor.calculator.main.MainActivity;
import androidx.appcompat.app.AlertDialog;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        String tag = MainActivity.TAG;
        MainActivity mainActivity = this.activity;
        s_2.s(new AlertDialog.Builder(mainActivity), new HistoryDialogLambda(mainActivity)).show();
    }
}
