/*
 * Binds a currency conversion screen to a CurrencyChooserViewModel. The screen has an action
 * button, two text views, two included currency panels and an included keypad, and the binding
 * pushes model values into all of them. Each LiveData the model exposes is observed under its own
 * local id. A change arrives in onFieldChange, which sets one dirty bit and lets the framework
 * schedule executeBindings. executeBindings snapshots the bits, re-reads only the LiveData whose
 * mask matches, writes only the affected views, and then runs the included bindings; after
 * construction, dirtyFlags is read and changed only under the binding's lock.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners.CurrencyChooserViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.mivelor.calculator.R;
import com.mivelor.calculator.common.bean.Currency;

public final class CurrencyConverterBinding extends BaseMainScreenBinding {
    /**
     * Describes eight binding slots and which of them come from included layouts; mapBindings uses
     * it to fill the array that the private constructor reads by index.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Bits 1 to 256 mark the nine observed LiveData values (bit 1 << id), 512 to 2048 the three
     * included bindings, 4096 a new model and 8192 a full invalidation. Each mask in
     * executeBindings is 12288 (4096 | 8192) plus one LiveData bit, so a model swap or
     * invalidateAll refreshes everything, while a single LiveData change refreshes only its own
     * views.
     */
    public long dirtyFlags;

    static {
        // The keyboard_currency_converter include sits inside slot 0, the root, and its binding
        // goes into slot 7.
        includedLayouts.setIncludes(0, new String[]{"keyboard_currency_converter"}, new int[]{7}, new int[]{R.layout.keyboard_currency_converter});
        // Both currency_section includes sit inside slot 1; their bindings go into slots 5 and 6,
        // which the private constructor passes on as the two BaseCurrencyChooserBinding arguments.
        includedLayouts.setIncludes(1, new String[]{"currency_section", "currency_section"}, new int[]{5, 6}, new int[]{R.layout.currency_section, R.layout.currency_section});
    }

    public CurrencyConverterBinding(DataBindingComponent component, View view) {
        // Walks the view tree once to collect the eight slots, then hands the array to the private
        // constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, null));
    }

    private CurrencyConverterBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[2], (TextView) bindings[4], (BaseCurrencyChooserBinding) bindings[5], (BaseCurrencyChooserBinding) bindings[6], (CalculatorKeypadBindingBase) bindings[7], (TextView) bindings[3]);
        // Every bit stays set until invalidateAll below replaces the value with 8192.
        this.dirtyFlags = -1;
        // Clears the layout tags that mapBindings matched these views by; they are not needed once
        // the slots are filled.
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        ViewDataBinding viewDataBinding = this.leftPanel;
        if (viewDataBinding != null) {
            // Attaching each included binding to this one makes rebind requests from it go through
            // this binding.
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.rightPanel;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ViewDataBinding viewDataBinding3 = this.footerPanel;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.footerText.setTag(null);
        // Registers this binding on its root view, where DataBindingUtil looks it up.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full pass; no view shows model values until executeBindings has run.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so every block in this pass works from the same model.
        CurrencyChooserViewModel currencyChooserViewModel = this.model;
        Boolean fieldEnabled;
        Currency secondCurrency;
        String secondHint;
        String displayValue;
        String firstHint;
        boolean inputState;
        Currency firstCurrency;
        boolean refreshEnabled;
        Drawable drawable;
        CharSequence errorMessage;
        // 12799 is 12288 together with bits 1 through 256: any LiveData change, model swap or full
        // invalidation. Values left null or false by skipped reads do no harm, because each view
        // write below uses the same mask as its read. Example: only errorMessage changed, so flags
        // is 2; just the 12290 read and the footerText write run.
        if ((12799 & flags) != 0) {
            if ((flags & 12289) != 0) {
                LiveData liveData;
                // With a null model each LiveData is null. Passing null to
                // updateLiveDataRegistration drops the earlier observer for that id, and the views
                // receive null.
                if (currencyChooserViewModel != null) {
                    liveData = currencyChooserViewModel.getFieldEnabled();
                } else {
                    liveData = null;
                }
                // Id 0 must match case 0 in onFieldChange and dirty bit 1. Ids 1 to 8 follow the same pattern
                // below.
                updateLiveDataRegistration(0, liveData);
                // The value stays boxed, so a missing value reaches the panels as null rather than
                // false.
                fieldEnabled = liveData != null ? (Boolean) liveData.getValue() : null;
            } else {
                fieldEnabled = null;
            }
            if ((flags & 12290) != 0) {
                LiveData liveData;
                if (currencyChooserViewModel != null) {
                    liveData = currencyChooserViewModel.getErrorMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                errorMessage = liveData != null ? (CharSequence) liveData.getValue() : null;
            } else {
                errorMessage = null;
            }
            long loadingFlags = flags & 12292;
            if (loadingFlags != 0) {
                LiveData loadingData;
                if (currencyChooserViewModel != null) {
                    loadingData = currencyChooserViewModel.isLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(2, loadingData);
                // safeUnbox turns a null loading value into false, so a model with no loading
                // state yet shows the idle icon and an enabled button.
                boolean refreshing = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingFlags != 0) {
                    long branchFlag;
                    if (refreshing) {
                        flags |= 32768;
                        branchFlag = 131072;
                    } else {
                        flags |= 16384;
                        branchFlag = 65536;
                    }
                    flags |= branchFlag;
                }
                // Example: refreshing true picks ic_refreshing_animated and disables the button;
                // refreshing false picks ic_refresh and enables it.
                drawable = AppCompatResources.getDrawable(this.actionButton.getContext(), refreshing ? R.drawable.ic_refreshing_animated : R.drawable.ic_refresh);
                refreshEnabled = !refreshing;
            } else {
                drawable = null;
                refreshEnabled = false;
            }
            if ((flags & 12296) != 0) {
                LiveData<Currency> liveData2;
                if (currencyChooserViewModel != null) {
                    liveData2 = currencyChooserViewModel.getFirstCurrency();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(3, liveData2);
                firstCurrency = liveData2 != null ? liveData2.getValue() : null;
            } else {
                firstCurrency = null;
            }
            if ((flags & 12304) != 0) {
                LiveData<Currency> liveData3;
                if (currencyChooserViewModel != null) {
                    liveData3 = currencyChooserViewModel.getSecondCurrency();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(4, liveData3);
                secondCurrency = liveData3 != null ? liveData3.getValue() : null;
            } else {
                secondCurrency = null;
            }
            if ((flags & 12320) != 0) {
                LiveData liveData4;
                if (currencyChooserViewModel != null) {
                    liveData4 = currencyChooserViewModel.getSecondHint();
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(5, liveData4);
                secondHint = liveData4 != null ? (String) liveData4.getValue() : null;
            } else {
                secondHint = null;
            }
            if ((flags & 12352) != 0) {
                LiveData liveData5;
                if (currencyChooserViewModel != null) {
                    liveData5 = currencyChooserViewModel.getDisplayValue();
                } else {
                    liveData5 = null;
                }
                updateLiveDataRegistration(6, liveData5);
                displayValue = liveData5 != null ? (String) liveData5.getValue() : null;
            } else {
                displayValue = null;
            }
            if ((flags & 12416) != 0) {
                LiveData liveData6;
                if (currencyChooserViewModel != null) {
                    liveData6 = currencyChooserViewModel.getFirstHint();
                } else {
                    liveData6 = null;
                }
                updateLiveDataRegistration(7, liveData6);
                firstHint = liveData6 != null ? (String) liveData6.getValue() : null;
            } else {
                firstHint = null;
            }
            if ((flags & 12544) != 0) {
                LiveData liveData7;
                if (currencyChooserViewModel != null) {
                    liveData7 = currencyChooserViewModel.getInputState();
                } else {
                    liveData7 = null;
                }
                updateLiveDataRegistration(8, liveData7);
                // As with loading, a null input state unboxes to false.
                inputState = ViewDataBinding.safeUnbox(liveData7 != null ? (Boolean) liveData7.getValue() : null);
            } else {
                inputState = false;
            }
        } else {
            // This branch is reached only when no bit of 12799 is set. None of the view writes
            // below run then, since every write mask lies within those bits.
            inputState = false;
            firstCurrency = null;
            fieldEnabled = null;
            errorMessage = null;
            refreshEnabled = false;
            drawable = null;
            secondCurrency = null;
            secondHint = null;
            displayValue = null;
            firstHint = null;
        }
        // This also runs on a model swap or invalidation, so the button matches the model even
        // before isLoading ever changes.
        if ((flags & 12292) != 0) {
            this.actionButton.setEnabled(refreshEnabled);
            Button button = this.actionButton;
            // The icon is set only when the view is a MaterialButton; a plain Button gets just its
            // enabled state.
            if (button instanceof MaterialButton) {
                ((MaterialButton) button).setIcon(drawable);
            }
        }
        if ((flags & 12544) != 0) {
            // titleView takes its visibility from inputState and its text from displayValue; each
            // of the two is updated only when its own bit is set.
            AppUtils.setVisibleOrGone(this.titleView, inputState);
        }
        if ((12352 & flags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, displayValue);
        }
        if ((12296 & flags) != 0) {
            // leftPanel gets the first currency and first hint, and rightPanel the second; both
            // share the enabled flag.
            this.leftPanel.setCurrency(firstCurrency);
        }
        if ((flags & 12289) != 0) {
            // One fieldEnabled value drives both panels, so they are enabled or disabled together.
            this.leftPanel.setInputEnabled(fieldEnabled);
            this.rightPanel.setInputEnabled(fieldEnabled);
        }
        if ((12416 & flags) != 0) {
            this.leftPanel.setHint(firstHint);
        }
        if ((12304 & flags) != 0) {
            this.rightPanel.setCurrency(secondCurrency);
        }
        if ((12320 & flags) != 0) {
            this.rightPanel.setHint(secondHint);
        }
        // The keypad receives the whole model, and only on a model swap or full invalidation;
        // LiveData changes never re-send it.
        if ((12288 & flags) != 0) {
            this.footerPanel.setCalculator(currencyChooserViewModel);
        }
        if ((flags & 12290) != 0) {
            TextViewBindingAdapter.setText(this.footerText, errorMessage);
        }
        // Included bindings run on every pass, after the values above were pushed into them, so
        // those values reach their views in this same pass.
        executeBindingsOn(leftPanel);
        executeBindingsOn(rightPanel);
        executeBindingsOn(footerPanel);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true when this binding or any of the three included bindings still has work;
        // this binding's own flags are checked first, under the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.leftPanel.hasPendingBindings()) {
            return true;
        }
        if (this.rightPanel.hasPendingBindings()) {
            return true;
        }
        if (this.footerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing all bits with 8192, which every mask in executeBindings contains, makes
            // the next pass re-read every LiveData and rewrite every view.
            this.dirtyFlags = 8192;
        }
        // Included bindings are invalidated as well, so the next pass also fully refreshes their
        // views.
        this.leftPanel.invalidateAll();
        this.rightPanel.invalidateAll();
        this.footerPanel.invalidateAll();
        // Schedules the pass rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to dirty bit 1 << n. Ids 0 to 8 are the LiveData registered in
        // executeBindings, and ids 9 to 11 are the included bindings. Only fieldId 0 marks the
        // binding dirty; any other fieldId, or an unknown local id, returns false and leaves the
        // flags alone.
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                // Ids 9 to 11 come from included bindings rather than LiveData, and they set bits
                // 512, 1024 and 2048.
                CalculatorKeypadBindingBase keypad = (CalculatorKeypadBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                BaseCurrencyChooserBinding chooser = (BaseCurrencyChooserBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 11: {
                BaseCurrencyChooserBinding chooser = (BaseCurrencyChooserBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is passed to the included bindings, so their LiveData observers follow
        // the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.leftPanel.setLifecycleOwner(lifecycleOwner);
        this.rightPanel.setLifecycleOwner(lifecycleOwner);
        this.footerPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setModel(CurrencyChooserViewModel currencyChooserViewModel) {
        // Setting bit 4096 makes every block in executeBindings run, so the new model's LiveData
        // are registered in place of the old ones. Example: flags 4096 passes the 12799 test and
        // every mask from 12288 upward.
        this.model = currencyChooserViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        // 30 is the same variable id that setVariable accepts.
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 30 is accepted; any other id returns false, which tells the caller this layout
        // has no such variable.
        if (30 == variableId) {
            setModel((CurrencyChooserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
