/*
 * Binds the main menu bar to two view models. The object in settingsViewModel supplies LiveData
 * for the history button and the settings icon. The object in calculatorViewModel supplies
 * LiveData for the menu icon, the angle-unit text and menuButton's visibility, plus a plain flag
 * that chooses between the settings and menu containers. Each setter marks its bit and requests a
 * rebind, and executeBindings registers five LiveData as observed fields 0 to 4. Their changes
 * return through onFieldChange, which sets a matching bit for another pass that rewrites only the
 * affected views.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.AppSettings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listeners.MainViewModel;
import app.util.AppUtils;
import app.util.CalculatorViewModel;
import com.mivelor.calculator.R;

public final class MainMenuBinding extends MenuBarBinding {
    /**
     * button_settings and menu_view fill slots 7 and 8; slots 0 to 6 come from binding tags.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 = history label pref, 2 = settings state, 4 = decimal-places pref, 8 = settings
     * flag, 16 = loading, 32 = settingsViewModel set, 64 = calculatorViewModel set, 128 = full
     * refresh.
     */
    public long pendingFlags;
    public final FrameLayout settingsContainer;
    public final ImageView settingsIcon;
    public final FrameLayout menuContainer;
    public final ImageView menuIcon;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.button_settings, 7);
        viewIdMap.put(R.id.menu_view, 8);
    }

    public MainMenuBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private MainMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Following the base constructor, slot 4 becomes menuButton, 3 historyButton, 7
        // settingsButton and 8 actionMenu.
        super(bindingComponent, view, (Button) bindings[4], (Button) bindings[3], (Button) bindings[7], (ActionMenuView) bindings[8]);
        this.pendingFlags = -1L;
        this.menuButton.setTag(null);
        this.historyButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.settingsContainer = frameLayout;
        frameLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.settingsIcon = imageView;
        imageView.setTag(null);
        FrameLayout menuFrame = (FrameLayout) bindings[5];
        this.menuContainer = menuFrame;
        menuFrame.setTag(null);
        ImageView menuImage = (ImageView) bindings[6];
        this.menuIcon = menuImage;
        menuImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String angleUnit;
        long dirtyFlags;
        Resources resources;
        int textId;
        boolean showHistoryButton;
        boolean showSettingsIcon;
        boolean showMenuIcon;
        boolean experimentEnabled;
        boolean showSettingsContainer;
        boolean showMenuButton;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // The local calculatorViewModel holds the settingsViewModel field (a CalculatorViewModel),
        // and the local mainViewModel holds the calculatorViewModel field.
        CalculatorViewModel calculatorViewModel = this.settingsViewModel;
        MainViewModel mainViewModel = this.calculatorViewModel;
        // Mask 178 groups the values from the CalculatorViewModel. Mask 162 (settings state, view
        // model, refresh) feeds historyButton, and mask 176 (loading, view model, refresh) feeds
        // settingsIcon.
        if ((dirtyFlags & 178) != 0) {
            if ((dirtyFlags & 162) != 0) {
                LiveData settingsState = calculatorViewModel != null ? calculatorViewModel.getSettingsState() : null;
                updateLiveDataRegistration(1, settingsState);
                showHistoryButton = ViewDataBinding.safeUnbox(settingsState != null ? (Boolean) settingsState.getValue() : null);
            } else {
                showHistoryButton = false;
            }
            if ((dirtyFlags & 176) != 0) {
                LiveData isLoading = calculatorViewModel != null ? calculatorViewModel.isLoading() : null;
                updateLiveDataRegistration(4, isLoading);
                showSettingsIcon = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            } else {
                showSettingsIcon = false;
            }
        } else {
            showHistoryButton = false;
            showSettingsIcon = false;
        }
        // Mask 205 groups the values from the MainViewModel: 193 feeds the menu icon, 192 the
        // container choice, 196 the angle unit and 200 menuButton's visibility. Each of these
        // masks includes bits 64 and 128.
        if ((205 & dirtyFlags) != 0) {
            if ((193 & dirtyFlags) != 0) {
                AppSettings.BooleanLivePref historyEnabledLabel = mainViewModel != null ? mainViewModel.getHistoryEnabledLabel() : null;
                updateLiveDataRegistration(0, historyEnabledLabel);
                // The pref is inverted: a false or null value shows the menu icon, and true hides
                // it.
                showMenuIcon = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(historyEnabledLabel != null ? (Boolean) historyEnabledLabel.getValue() : null));
            } else {
                showMenuIcon = false;
            }
            if ((dirtyFlags & 192) != 0) {
                if (mainViewModel != null) {
                    experimentEnabled = mainViewModel.getMenuExperimentEnabled();
                } else {
                    experimentEnabled = false;
                }
                // The experiment flag comes from a plain getter, so only bits 64 and 128 recompute
                // it. Off shows settingsContainer, on shows menuContainer.
                showSettingsContainer = !experimentEnabled;
            } else {
                experimentEnabled = false;
                showSettingsContainer = false;
            }
            if ((dirtyFlags & 196) != 0) {
                AppSettings.BooleanLivePref decimalPlacesSetting = mainViewModel != null ? mainViewModel.getDecimalPlacesSetting() : null;
                updateLiveDataRegistration(2, decimalPlacesSetting);
                // A true pref selects the button_angle_unit_rad string and false or null selects
                // button_angle_unit_deg; the text is written to menuButton under the same mask.
                boolean radians = ViewDataBinding.safeUnbox(decimalPlacesSetting != null ? (Boolean) decimalPlacesSetting.getValue() : null);
                if ((dirtyFlags & 196) != 0) {
                    if (radians) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if (radians) {
                    resources = this.menuButton.getResources();
                    textId = com.mivelor.calculator.R.string.button_angle_unit_rad;
                } else {
                    resources = this.menuButton.getResources();
                    textId = com.mivelor.calculator.R.string.button_angle_unit_deg;
                }
                angleUnit = resources.getString(textId);
            } else {
                angleUnit = null;
            }
            if ((dirtyFlags & 200) != 0) {
                AppSettings.BooleanLivePref settingsFlag = mainViewModel != null ? mainViewModel.getSettingsFlag() : null;
                updateLiveDataRegistration(3, settingsFlag);
                showMenuButton = ViewDataBinding.safeUnbox(settingsFlag != null ? (Boolean) settingsFlag.getValue() : null);
            } else {
                showMenuButton = false;
            }
        } else {
            // These defaults are never written to a view, because every write-back mask below lies
            // inside the group mask that skipped its computation.
            showSettingsContainer = false;
            showMenuIcon = false;
            showMenuButton = false;
            angleUnit = null;
            experimentEnabled = false;
        }
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.menuButton, angleUnit);
        }
        if ((dirtyFlags & 200) != 0) {
            AppUtils.setVisibleOrGone(this.menuButton, showMenuButton);
        }
        if ((162 & dirtyFlags) != 0) {
            AppUtils.setVisibleOrGone(this.historyButton, showHistoryButton);
        }
        if ((192 & dirtyFlags) != 0) {
            AppUtils.setVisibleOrGone(this.settingsContainer, showSettingsContainer);
            // menuContainer uses experimentEnabled directly, so it is always the opposite of
            // settingsContainer.
            AppUtils.setVisibleOrGone(this.menuContainer, experimentEnabled);
        }
        if ((dirtyFlags & 176) != 0) {
            AppUtils.setVisibleOrGone(this.settingsIcon, showSettingsIcon);
        }
        if ((dirtyFlags & 193) != 0) {
            AppUtils.setVisibleOrGone(this.menuIcon, showMenuIcon);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask, so the next pass recomputes every view and registers
            // every LiveData.
            this.pendingFlags = 128L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int nonUpdateFlags) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings. Returning
        // true tells the runtime the change was handled, so it requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCalculatorViewModelHistoryEnabledLabel((AppSettings.BooleanLivePref) obj, nonUpdateFlags);
            case 1:
                return onChangeSettingsViewModelSettingsState((AppSettings.BooleanLivePref) obj, nonUpdateFlags);
            case 2:
                return onChangeCalculatorViewModelDecimalPlacesSetting((AppSettings.BooleanLivePref) obj, nonUpdateFlags);
            case 3:
                return onChangeCalculatorViewModelSettingsFlag((AppSettings.BooleanLivePref) obj, nonUpdateFlags);
            case 4:
                return onChangeSettingsViewModelIsLoading((MutableLiveData) obj, nonUpdateFlags);
            default:
                return false;
        }
    }

    @Override // app.binding.MenuBarBinding
    public void setSettingsViewModel(CalculatorViewModel settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
        synchronized (this) {
            this.pendingFlags |= 32;
        }
        // 1 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override // app.binding.MenuBarBinding
    public void setCalculatorViewModel(MainViewModel calculatorViewModel) {
        this.calculatorViewModel = calculatorViewModel;
        synchronized (this) {
            this.pendingFlags |= 64;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    private boolean onChangeSettingsViewModelSettingsState(AppSettings.BooleanLivePref settingsState, int fieldId) {
        // fieldId 0 means the value changed; bit 2 reruns the history-button branch.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCalculatorViewModelSettingsFlag(AppSettings.BooleanLivePref settingsFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCalculatorViewModelDecimalPlacesSetting(AppSettings.BooleanLivePref decimalPlacesSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSettingsViewModelIsLoading(MutableLiveData<Boolean> isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCalculatorViewModelHistoryEnabledLabel(AppSettings.BooleanLivePref historyEnabledLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setSettingsViewModel((CalculatorViewModel) variable);
        } else if (30 == variableId) {
            setCalculatorViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
