/*
 * Concrete binding for a twenty-button key grid that takes a style object as its one variable (id
 * 30) and turns it into a typeface weight and a pixel text size for each button. setStyle sets bit
 * 0x1 and asks for a rebind, invalidateAll sets 0x2, and executeBindings tests both bits together,
 * so either path re-applies the style to every button. No LiveData or observable fields are
 * watched, so onFieldChange never reports a change.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivelor.calculator.R;
import com.mivelor.calculator.common.view.CenterTextButton;

import app.ui.listeners.MainViewModel;
import app.util.AppUtils;

public final class CalculatorKeypadBindingImpl extends ScientificKeypadLayoutBase {

    /**
     * Bit 0x1 means the style was set and bit 0x2 a full refresh; the field starts at -1, so all
     * bits are set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    public CalculatorKeypadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 21 slots come with no include or id tables: index 0 is the grid, and indices 1 to 20
        // are the buttons, each located by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, null));
    }

    private CalculatorKeypadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CenterTextButton) bindings[18], (CenterTextButton) bindings[13], (CenterTextButton) bindings[14], (CenterTextButton) bindings[15], (CenterTextButton) bindings[9], (CenterTextButton) bindings[10], (CenterTextButton) bindings[11], (CenterTextButton) bindings[5], (CenterTextButton) bindings[6], (CenterTextButton) bindings[7], (CenterTextButton) bindings[1], (CenterTextButton) bindings[19], (CenterTextButton) bindings[4], (CenterTextButton) bindings[20], (CenterTextButton) bindings[12], (CenterTextButton) bindings[8], (CenterTextButton) bindings[17], (CenterTextButton) bindings[2], (CenterTextButton) bindings[3], (CenterTextButton) bindings[16], (GridLayout) bindings[0]);
        // Clearing each tag removes the marker that mapBindings used to find that view.
        this.keyButton0.setTag(null);
        this.keyButton1.setTag(null);
        this.keyButton2.setTag(null);
        this.keyButton3.setTag(null);
        this.keyButton4.setTag(null);
        this.keyButton5.setTag(null);
        this.keyButton6.setTag(null);
        this.keyButton7.setTag(null);
        this.keyButton8.setTag(null);
        this.keyButton9.setTag(null);
        this.keyButton10.setTag(null);
        this.keyButton11.setTag(null);
        this.keyButton12.setTag(null);
        this.keyButton13.setTag(null);
        this.keyButton14.setTag(null);
        this.keyButton15.setTag(null);
        this.keyButton16.setTag(null);
        this.keyButton17.setTag(null);
        this.keyButton18.setTag(null);
        this.keyButton19.setTag(null);
        this.keyGrid.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, because it has no child bindings to check.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStyle(MainViewModel Style) {
        this.currentStyle = Style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(30) uses the same id that setVariable accepts, so observers of
        // this binding learn that the style changed.
        notifyPropertyChanged(30);
        // requestRebind schedules executeBindings rather than running it, so several setStyle
        // calls before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setStyle that arrives during the view
        // writes sets a new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int keypadColumns = 0;
        int buttonPaddingHorizontal = 0;
        int buttonPaddingVertical = 0;
        int keyLabelSize = 0;
        MainViewModel Style = this.currentStyle;

        // With a null style all four values keep their 0 defaults, so every button gets weight 0
        // and text size 0 px.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Style != null) {
                    // read Style.keypadColumns
                    keypadColumns = Style.getKeypadColumns();
                    buttonPaddingHorizontal = Style.getButtonPaddingEnd();
                    buttonPaddingVertical = Style.getButtonPaddingTop();
                    keyLabelSize = Style.getDisplayMinHeight();
                }
        }
        // Both blocks test the same mask, 0x3, so this one runs whenever the values above were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Text size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the style's values are used as
            // raw pixels. Buttons 0 to 10 and 16 to 18 take their weight from getButtonPaddingTop
            // and their size from getDisplayMinHeight; buttons 11 to 15 and 19 take them from
            // getButtonPaddingEnd and getKeypadColumns.
            AppUtils.setTypefaceWeight(this.keyButton0, buttonPaddingVertical);
            this.keyButton0.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton1, buttonPaddingVertical);
            this.keyButton1.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton2, buttonPaddingVertical);
            this.keyButton2.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton3, buttonPaddingVertical);
            this.keyButton3.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton4, buttonPaddingVertical);
            this.keyButton4.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton5, buttonPaddingVertical);
            this.keyButton5.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton6, buttonPaddingVertical);
            this.keyButton6.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton7, buttonPaddingVertical);
            this.keyButton7.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton8, buttonPaddingVertical);
            this.keyButton8.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton9, buttonPaddingVertical);
            this.keyButton9.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton10, buttonPaddingVertical);
            this.keyButton10.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton11, buttonPaddingHorizontal);
            this.keyButton11.setTextSize(0, keypadColumns);
            AppUtils.setTypefaceWeight(this.keyButton12, buttonPaddingHorizontal);
            this.keyButton12.setTextSize(0, keypadColumns);
            AppUtils.setTypefaceWeight(this.keyButton13, buttonPaddingHorizontal);
            this.keyButton13.setTextSize(0, keypadColumns);
            AppUtils.setTypefaceWeight(this.keyButton14, buttonPaddingHorizontal);
            this.keyButton14.setTextSize(0, keypadColumns);
            AppUtils.setTypefaceWeight(this.keyButton15, buttonPaddingHorizontal);
            this.keyButton15.setTextSize(0, keypadColumns);
            AppUtils.setTypefaceWeight(this.keyButton16, buttonPaddingVertical);
            this.keyButton16.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton17, buttonPaddingVertical);
            this.keyButton17.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton18, buttonPaddingVertical);
            this.keyButton18.setTextSize(0, keyLabelSize);
            AppUtils.setTypefaceWeight(this.keyButton19, buttonPaddingHorizontal);
            this.keyButton19.setTextSize(0, keypadColumns);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can treat the variable as not handled.
        if (30 == variableId) {
            setStyle((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
