package app.ui.listeners;

import android.view.View;

import com.google.android.gms.internal.ads.s_2;
import com.mivelor.calculator.main.MainActivity;
import dialogs.DialogBuilder;
import runtime.Intrinsics;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        String tag = MainActivity.TAG;
        MainActivity mainActivity = this.activity;
        Intrinsics.f("this$0", mainActivity);
        // A new dialog and a new action set are built on every click; nothing is reused between
        // clicks.
        s_2.s(new DialogBuilder(mainActivity), new DialogActions(mainActivity)).show();
    }
}
