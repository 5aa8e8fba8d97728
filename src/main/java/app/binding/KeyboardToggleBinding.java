/*
 * Binds a button bar to a view model. A settings LiveData picks the icon of fourthButton, a
 * loading LiveData enables or disables that button, and a menu-experiment flag decides whether
 * firstButton and breathingButton are visible. setState marks bit 4 and requests a rebind.
 * executeBindings registers the two LiveData as observed fields 0 and 1, so their later changes
 * return through onFieldChange, set bit 1 or 2 and cause another pass that rewrites only the
 * outputs whose masks match.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.mivelor.calculator.R;
import com.mivelor.calculator.main.BreathingLightButton;

import analytics.AppSettings;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.listeners.MainViewModel;
import app.util.AppUtils;

public final class KeyboardToggleBinding extends ButtonBarBase {
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 = settings flag changed, 2 = loading state changed, 4 = view model set, 8 = full
     * refresh.
     */
    public long pendingFlags;

    static {
        // button_history and button_delete fill slots 5 and 4 as listed; slots 0 to 3 come from
        // binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.button_history, 4);
        viewIdMap.put(R.id.button_delete, 5);
    }

    public KeyboardToggleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private KeyboardToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[5], (Button) bindings[4], (Button) bindings[1], (BreathingLightButton) bindings[2]);
        this.pendingFlags = -1L;
        this.firstButton.setTag(null);
        this.fourthButton.setTag(null);
        this.breathingButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Drawable drawable;
        boolean showButtons;
        boolean buttonEnabled;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        MainViewModel mainViewModel = this.state;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 means settings flag, view model or full refresh. Example: a true flag gives
            // the shrink icon; false, a null flag or a null view model gives the extend icon.
            if ((dirtyFlags & 13) != 0) {
                AppSettings.BooleanLivePref settingsFlag = mainViewModel != null ? mainViewModel.getSettingsFlag() : null;
                updateLiveDataRegistration(0, settingsFlag);
                boolean extended = ViewDataBinding.safeUnbox(settingsFlag != null ? (Boolean) settingsFlag.getValue() : null);
                if ((dirtyFlags & 13) != 0) {
                    if (extended) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (extended) {
                    drawable = AppCompatResources.getDrawable(this.fourthButton.getContext(), com.mivelor.calculator.R.drawable.ic_shrink_keyboard);
                } else {
                    drawable = AppCompatResources.getDrawable(this.fourthButton.getContext(), com.mivelor.calculator.R.drawable.ic_extend_keyboard);
                }
            } else {
                drawable = null;
            }
            // Mask 12 has no LiveData bit, because the experiment flag comes from a plain getter.
            // It is read again only when the view model is set or everything is refreshed. With a
            // null view model it counts as off, which shows the buttons.
            if ((dirtyFlags & 12) != 0) {
                boolean experimentEnabled;
                if (mainViewModel != null) {
                    experimentEnabled = mainViewModel.getMenuExperimentEnabled();
                } else {
                    experimentEnabled = false;
                }
                if (!experimentEnabled) {
                    showButtons = true;
                } else {
                    showButtons = false;
                }
            } else {
                showButtons = false;
            }
            // Mask 14 means loading state, view model or full refresh. While loading is true,
            // fourthButton is disabled; a null value counts as not loading.
            if ((dirtyFlags & 14) != 0) {
                LiveData<Boolean> loadingState = mainViewModel != null ? mainViewModel.getLoadingState() : null;
                updateLiveDataRegistration(1, loadingState);
                boolean loading = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
                if ((dirtyFlags & 14) != 0) {
                    if (loading) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                buttonEnabled = !loading;
            } else {
                buttonEnabled = false;
            }
        } else {
            buttonEnabled = false;
            drawable = null;
            showButtons = false;
        }
        if ((dirtyFlags & 12) != 0) {
            AppUtils.setVisibleOrGone(this.firstButton, showButtons);
            AppUtils.setVisibleOrGone(this.breathingButton, showButtons);
        }
        if ((14 & dirtyFlags) != 0) {
            this.fourthButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 13) != 0) {
            Button button = this.fourthButton;
            // Throws if the button is null; the icon is applied only when the button is a
            // MaterialButton.
            Intrinsics.checkNotNullParameter(button, "button");
            if (button instanceof MaterialButton) {
                ((MaterialButton) button).setIcon(drawable);
            }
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
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int nonUpdateFlags) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            // Slot 1 holds the loading LiveData and slot 0 the settings flag, matching the
            // registrations in executeBindings.
            return onChangeLoadingState((MutableLiveData) obj, nonUpdateFlags);
        }
        return onChangeSettingsFlag((AppSettings.BooleanLivePref) obj, nonUpdateFlags);
    }

    @Override // app.binding.ButtonBarBase
    public void setState(MainViewModel state) {
        this.state = state;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    private boolean onChangeSettingsFlag(AppSettings.BooleanLivePref settingsFlag, int fieldId) {
        // fieldId 0 means the observed value changed; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLoadingState(MutableLiveData<Boolean> loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setState((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
