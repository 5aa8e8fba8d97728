/*
 * Binds the main calculator screen to a MainViewModel and a CalculatorViewModel and drives two
 * included bar bindings. Dirty bits 1 to 16 come from observed objects in slots 0 to 4 through
 * onFieldChange, bit 32 from setPresenter(), bit 64 from setViewModel() and bit 128 from
 * invalidateAll(). executeBindings() reads the view model's sizes and three LiveData values,
 * registers those LiveData so that later changes mark their bits again, and then applies colors,
 * text sizes, typeface weights and layout weights before running both included bindings.
 * setLifecycleOwner() passes the owner on to both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import analytics.AppSettings;
import app.ui.listeners.MainViewModel;
import app.util.AppUtils;
import app.util.CalculatorViewModel;

import com.google.android.gms.ads.AdView;
import com.mivelor.calculator.main.CalculatorEditor;
import com.mivelor.calculator.main.ResultView;

public final class MainScreenBindingImpl extends MainScreenBinding {
    /**
     * Seven slots match the seven entries requested from mapBindings in the public constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Gives the ad_view id slot 6 in the mapped array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The root (slot 0) includes title_bar_main at slot 4 and sub_toolbar at slot 5, matching
        // the casts in the private constructor.
        sIncludes.setIncludes(0, new String[]{"title_bar_main", "sub_toolbar"}, new int[]{4, 5}, new int[]{com.mivelor.calculator.R.layout.title_bar_main, com.mivelor.calculator.R.layout.sub_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivelor.calculator.R.id.ad_view, 6);
    }

    public MainScreenBindingImpl(androidx.databinding.DataBindingComponent d_2Var, View view) {
        this(d_2Var, view, ViewDataBinding.mapBindings(d_2Var, view, 7, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout root.
    private MainScreenBindingImpl(androidx.databinding.DataBindingComponent d_2Var, View view, Object[] bindings) {
        super(d_2Var, view, (AdView) bindings[6], (CalculatorEditor) bindings[1], (FrameLayout) bindings[3], (ResultView) bindings[2], (ButtonBarBase) bindings[5], (MenuBarBinding) bindings[4]);
        this.editor.setTag(null);
        this.resultContainer.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.resultView.setTag(null);
        // Each include is registered as a child binding of this one.
        ViewDataBinding subToolbarBinding = this.subToolbar;
        if (subToolbarBinding != null) {
            setContainedBinding(subToolbarBinding);
        }
        ViewDataBinding titleBarBinding = this.titleBar;
        if (titleBarBinding != null) {
            setContainedBinding(titleBarBinding);
        }
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        float f3;
        int i2;
        int i3;
        float f4;
        LiveData liveData;
        long j2;
        int i4;
        LiveData liveData2;
        float f7;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            // Snapshot and clear under the lock; changes made during this pass set bits for the
            // next one.
            this.mDirtyFlags = 0;
        }
        CalculatorViewModel calculatorViewModel = this.presenter;
        MainViewModel mainViewModel = this.viewModel;
        float f5 = 0.0f;
        LinearLayout.LayoutParams params = null;
        int i5 = 0;
        // 218 is 128|64|16|8|2, so a full rebind, a new view model or any of the three LiveData
        // bits reaches the view-model reads. Bits 1, 4 and 32 alone skip them and leave every
        // value at zero.
        if ((218 & j2) != 0) {
            // 0xc0 is 192 (bits 64 and 128): the four plain getters are called only when the view
            // model changed or on a full rebind, and a null view model leaves them at zero.
            if ((j2 & 0xc0) == 0 || mainViewModel == null) {
                f3 = 0.0f;
                i2 = 0;
                i3 = 0;
                i4 = 0;
            } else {
                f3 = mainViewModel.getFontScale();
                i3 = mainViewModel.getDisplayTextSize();
                i4 = mainViewModel.getButtonPaddingStart();
                i2 = mainViewModel.getButtonPaddingBottom();
            }
            // 194 adds bit 2 to 192, so a change in the angle-mode label LiveData alone is enough
            // to re-read its value.
            if ((194 & j2) != 0) {
                if (mainViewModel != null) {
                    liveData2 = mainViewModel.getAngleModeLabel();
                } else {
                    liveData2 = null;
                }
                // Index 1 is the same index onFieldChange maps to dirty bit 2.
                updateLiveDataRegistration(1, liveData2);
                Float angleModeValue;
                if (liveData2 != null) {
                    angleModeValue = (Float) liveData2.getValue();
                } else {
                    angleModeValue = null;
                }
                // A null LiveData or a null value becomes weight 0.
                if (angleModeValue != null) {
                    f7 = angleModeValue;
                } else {
                    f7 = 0.0f;
                }
                f4 = f7;
            } else {
                f4 = 0.0f;
            }
            // 200 adds bit 8: the angle-mode state picks the editor's text color,
            // content_formula_small when true and content_formula otherwise. safeUnbox turns a
            // missing value into false.
            if ((200 & j2) != 0) {
                if (mainViewModel != null) {
                    liveData = mainViewModel.getAngleModeState();
                } else {
                    liveData = null;
                }
                // Index 3 is the one onFieldChange maps to dirty bit 8.
                updateLiveDataRegistration(3, liveData);
                boolean small = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if ((200 & j2) != 0) {
                    if (small) {
                        j2 |= 0x200;
                    } else {
                        j2 |= 0x100;
                    }
                }
                i5 = ViewDataBinding.getColorFromResource(this.editor, small ? com.mivelor.calculator.R.color.content_formula_small : com.mivelor.calculator.R.color.content_formula);
            }
            // 208 adds bit 16 for the precision-label LiveData, whose Float becomes the result
            // view's layout weight.
            if ((j2 & 208) != 0) {
                if (mainViewModel != null) {
                    liveData = mainViewModel.getPrecisionLabel();
                } else {
                    liveData = null;
                }
                LiveData liveData3 = liveData;
                // Index 4 is the one onFieldChange maps to dirty bit 16. A null value leaves f5 at 0.
                updateLiveDataRegistration(4, liveData);
                Float precisionValue;
                if (liveData3 != null) {
                    precisionValue = (Float) liveData3.getValue();
                } else {
                    precisionValue = null;
                }
                if (precisionValue != null) {
                    f5 = precisionValue;
                }
            }
        } else {
            // With no bit of 218 set, every value stays zero and only the 160 step and the include
            // passes below can still run.
            f4 = 0.0f;
            f3 = 0.0f;
            i2 = 0;
            i3 = 0;
            i4 = 0;
        }
        if ((j2 & 200) != 0) {
            // i5 is computed only inside the 200 branch, and this step runs under the same mask.
            this.editor.setTextColor(i5);
        }
        if ((192 & j2) != 0) {
            // The value from getButtonPaddingStart() is used as the typeface weight for both the
            // editor and the result view.
            AppUtils.setTypefaceWeight(this.editor, i4);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so getButtonPaddingBottom() is taken as a
            // pixel size for the editor, and getDisplayTextSize() is taken as one for the result
            // view below.
            this.editor.setTextSize(0, i2);
            View container = this.resultContainer;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "view");
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // Only LinearLayout params carry a weight, so with any other params type the container
            // is left untouched. Example: a font scale of 1.5 sets weight 1.5, and the params are
            // reapplied so the new weight takes effect.
            LinearLayout.LayoutParams linearParams = layoutParams instanceof LinearLayout.LayoutParams
                    ? (LinearLayout.LayoutParams) layoutParams : params;
            if (linearParams != null) {
                linearParams.weight = f3;
                container.setLayoutParams(linearParams);
            }
            AppUtils.setTypefaceWeight(this.resultView, i4);
            this.resultView.setTextSize(0, i3);
            // Both bars receive the same MainViewModel, which may be null here.
            this.subToolbar.setState(mainViewModel);
            this.titleBar.setCalculatorViewModel(mainViewModel);
        }
        if ((j2 & 194) != 0) {
            // The editor's weight follows the angle-mode label value when bit 2, 64 or 128 is set.
            AppUtils.setLayoutWeightAnimated(this.editor, f4);
        }
        if ((j2 & 208) != 0) {
            // The result view's weight follows the precision value when bit 16, 64 or 128 is set.
            AppUtils.setLayoutWeightAnimated(this.resultView, f5);
        }
        // 160 is 128|32: the presenter is passed to the title bar only when it was set or on a
        // full rebind.
        if ((j2 & 160) != 0) {
            this.titleBar.setSettingsViewModel(calculatorViewModel);
        }
        // Both includes get executeBindingsOn() on every pass, even when this binding had no dirty bits.
        executeBindingsOn(titleBar);
        executeBindingsOn(subToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here too.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.subToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 lies in every mask in executeBindings(), so the next pass recomputes all values.
            this.mDirtyFlags = 128;
        }
        // The includes are invalidated as well, so executeBindingsOn() runs full passes for them.
        this.titleBar.invalidateAll();
        this.subToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // Slot numbers match the indexes given to updateLiveDataRegistration(): slot 1 sets bit 2,
        // slot 3 sets bit 8 and slot 4 sets bit 16, while slots 0 and 2 set bits 1 and 4. A
        // nonzero field id in any slot returns false without marking anything.
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        if (i2 != 4) {
                            return false;
                        }
                        LiveData liveData = (LiveData) obj;
                        if (i3 != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 16;
                        }
                        return true;
                    }
                    // Slot 3 holds the object registered from getAngleModeState(), cast here to
                    // BooleanLivePref.
                    AppSettings.BooleanLivePref booleanLivePref = (AppSettings.BooleanLivePref) obj;
                    if (i3 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                MenuBarBinding menuBarBinding = (MenuBarBinding) obj;
                if (i3 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            LiveData liveData2 = (LiveData) obj;
            if (i3 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        ButtonBarBase buttonBarBase = (ButtonBarBase) obj;
        if (i3 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner v_2Var) {
        super.setLifecycleOwner(v_2Var);
        // The includes receive the same owner, so their LiveData registrations use the same
        // lifecycle.
        this.titleBar.setLifecycleOwner(v_2Var);
        this.subToolbar.setLifecycleOwner(v_2Var);
    }

    @Override
    public final void setPresenter(CalculatorViewModel calculatorViewModel) {
        this.presenter = calculatorViewModel;
        synchronized (this) {
            // Bit 32 feeds only the 160 step, so a new presenter does not re-read any view-model
            // value.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
        synchronized (this) {
            // Bit 64 lies in every view-model mask, so a new view model recomputes all sizes,
            // colors and weights and re-registers the three LiveData.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 and 30 are the ids that setPresenter() and setViewModel() report through
        // notifyPropertyChanged().
        if (1 == variableId) {
            setPresenter((CalculatorViewModel) variable);
        } else if (30 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
