/*
 * Prepares the animation for switching between the simple and scientific keypads, then starts the
 * switch. It measures the keypad of the mode being entered, builds slide offsets from its cell
 * size, and collects slides for mode-specific buttons, bound changes and text-size changes into
 * one set. It stores the set on the activity through setHistoryPanelHolder, then posts
 * KeyboardModeTask with the target mode.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import app.binding.BaseScientificKeypadBinding;
import app.binding.ScientificKeypadLayoutBase;
import app.transition.SlideTransition;
import app.transition.TextSizeTransition;
import com.mivelor.calculator.main.MainActivity;
import keyboard.KeyboardModeTask;
import kotlin.math.MathKt;
import com.google.android.gms.internal.ads.t9_2;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public final class KeyboardTransitionRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean scientificMode;

    public KeyboardTransitionRunnable(MainActivity mainActivity, boolean scientificMode) {
        this.activity = mainActivity;
        this.scientificMode = scientificMode;
    }

    @Override
    public final void run() {
        String tag = MainActivity.TAG;
        MainActivity mainActivity = this.activity;
        boolean scientificMode = this.scientificMode;
        View keypad;
        // scientificMode selects which binding is measured. A missing binding leaves keypad null,
        // so no transition set is stored.
        if (scientificMode) {
            BaseScientificKeypadBinding baseScientificKeypadBinding = mainActivity.getScientificKeyboardBinding();
            if (baseScientificKeypadBinding != null) {
                keypad = baseScientificKeypadBinding.keypadGrid;
            } else {
                keypad = null;
            }
        } else {
            ScientificKeypadLayoutBase scientificKeypadLayoutBase = mainActivity.getSimpleKeyboardBinding();
            if (scientificKeypadLayoutBase != null) {
                keypad = scientificKeypadLayoutBase.keyGrid;
            } else {
                keypad = null;
            }
        }
        if (keypad != null) {
            // The keypad is laid out as a 5 x 7 grid of buttons.
            int buttonWidth = MathKt.roundToInt(((float) keypad.getWidth()) / 5.0f);
            int buttonHeight = MathKt.roundToInt(((float) keypad.getHeight()) / 7.0f);
            String message = t9_2.d("createKeyboardTransition: scientificButtonWidth=", buttonWidth, " scientificButtonHeight=", buttonHeight);
            String logTag = MainActivity.TAG;
            Log.d(logTag, message);
            // The offsets are one cell across and two cells down; with the example above, offsetX
            // is 216 and offsetY is 400.
            int offsetX = buttonWidth * 1;
            int offsetY = buttonHeight * 2;
            Log.d(logTag, "createKeyboardTransition: offsetX=" + offsetX + " offsetY=" + offsetY);
            TransitionSet transitionGroup = new TransitionSet();
            // 0 is TransitionSet ORDERING_TOGETHER, so all transitions in the set run at the same
            // time rather than one after another.
            transitionGroup.setOrdering(0);
            Transition scientificSlide = new SlideTransition(3, offsetX, offsetY);
            for (Number number : mainActivity.getScientificOnlyButtonIds()) {
                int intValue = number.intValue();
                // Zero entries in the id list are skipped rather than added as targets.
                if (intValue != 0) {
                    scientificSlide.addTarget(intValue);
                }
            }
            transitionGroup.addTransition(scientificSlide);
            Transition simpleSlide = new SlideTransition(48, offsetX, offsetY);
            for (Number number2 : mainActivity.getSimpleOnlyButtonIds()) {
                int intValue2 = number2.intValue();
                if (intValue2 != 0) {
                    simpleSlide.addTarget(intValue2);
                }
            }
            transitionGroup.addTransition(simpleSlide);
            // ChangeBounds animates the size and position changes of the remaining views,
            // alongside the text-size transition.
            transitionGroup.addTransition(new ChangeBounds());
            transitionGroup.addTransition(new TextSizeTransition());
            mainActivity.setHistoryPanelHolder(transitionGroup);
        }
        // This is posted whether or not a transition was stored, so the mode switch does not
        // depend on the keypad being bound.
        mainActivity.postIfAlive(new KeyboardModeTask(mainActivity, scientificMode, 1));
    }
}
