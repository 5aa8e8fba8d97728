/*
 * Adjusts an AlertDialog's built-in panels once it is shown. The custom panel loses its minimum
 * height, is made visible and gets a divider appended. The content panel loses its minimum height.
 * The button panel gets vertical padding, and its button bar is aligned to the end and bottom.
 * Each panel is looked up by id and skipped when it is absent.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.core.view.GravityCompat;

import com.mivelor.calculator.R;

import androidx.appcompat.app.AlertDialog;

public final class AdjustDialogViewsListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public AdjustDialogViewsListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog base = dialog;
        View customPanel = base.findViewById(R.id.customPanel);
        if (customPanel != null) {
            customPanel.setMinimumHeight(0);
            customPanel.setVisibility(View.VISIBLE);

            if (customPanel instanceof ViewGroup) {
                ViewGroup customPanelGroup = (ViewGroup) customPanel;
                // Inflated with attachToRoot false so the divider gets layout params from this
                // parent, then added as the panel's last child.
                customPanelGroup.addView(LayoutInflater.from(customPanelGroup.getContext()).inflate(R.layout.dialog_divider, customPanelGroup, false));
            }
        }
        View contentPanel = base.findViewById(R.id.contentPanel);
        if (contentPanel != null) {
            contentPanel.setMinimumHeight(0);
        }
        View buttonPanel = base.findViewById(R.id.buttonPanel);
        if (buttonPanel != null) {
            ViewGroup.LayoutParams layoutParams = buttonPanel.getLayoutParams();
            int verticalPadding = buttonPanel.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_5);
            // Horizontal padding is zeroed, and top and bottom both take the spacing_5 dimension
            // in pixels.
            buttonPanel.setPadding(0, verticalPadding, 0, verticalPadding);
            // Reapplies the unchanged params, which requests a new layout pass.
            buttonPanel.setLayoutParams(layoutParams);
            if (buttonPanel instanceof ViewGroup) {
                View firstChild = ((ViewGroup) buttonPanel).getChildAt(0);
                // Only a ButtonBarLayout in the first slot is realigned; otherwise the method just
                // returns, as this is its last step.
                if (firstChild == null || !(firstChild instanceof ButtonBarLayout)) {
                    return;
                }
                ButtonBarLayout buttonBarLayout = (ButtonBarLayout) firstChild;
                ViewGroup.LayoutParams buttonBarLayoutParams = buttonBarLayout.getLayoutParams();
                buttonBarLayout.setGravity(GravityCompat.END | Gravity.BOTTOM);
                buttonBarLayout.setLayoutParams(buttonBarLayoutParams);
            }
        }
    }
}
