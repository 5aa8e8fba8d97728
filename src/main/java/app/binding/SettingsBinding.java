/*
 * Binds the settings screen: two headings and five rows from included layouts, driven by a
 * CalculatorViewModel presenter. setPresenter and invalidateAll set dirty bits and request a
 * rebind, and changes to the presenter's LiveData come back through onFieldChange as one bit per
 * local id. executeBindings then rereads only the dirty states, turns each into on/off or plural
 * text, pushes the result into the matching child binding and finally runs every child's own
 * pending pass. dirtyFlags is the shared state, and every method here reads or writes it under the
 * object's lock.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.util.CalculatorViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import analytics.AppSettings;

public final class SettingsBinding extends ResultBinding {

    /**
     * Describes the seven includes under the root at bindings index 0: each one's layout name, the
     * array index it lands in (1 to 7) and its layout resource; the table is sized for 8 bound
     * views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"settings_heading", "settings_item_switch", "settings_item_switch", "settings_item", "settings_heading", "settings_item", "settings_item"}, new int[] {1, 2, 3, 4, 5, 6, 7}, new int[] {com.mivelor.calculator.R.layout.settings_heading, com.mivelor.calculator.R.layout.settings_item_switch, com.mivelor.calculator.R.layout.settings_item_switch, com.mivelor.calculator.R.layout.settings_item, com.mivelor.calculator.R.layout.settings_heading, com.mivelor.calculator.R.layout.settings_item, com.mivelor.calculator.R.layout.settings_item});
    }

    // Pending-change bits; each bit marks a variable or observed field that needs rebinding.
    public long dirtyFlags = -1L;
    /**
     * The two settings_heading includes, at bindings indices 1 and 5.
     */
    public final DisplayTextBinding preferencesHeading;
    public final DisplayTextBinding supportHeading;

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree and fills an 8-slot array, placing each include's
        // binding at the index sIncludes gives it and the root LinearLayout at index 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, null));
    }

    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Hands the five rows to the superclass: indices 7, 4 and 6 hold settings_item bindings
        // and 3 and 2 hold settings_item_switch bindings, cast to match.
        super(bindingComponent, view, (AbstractSettingsItemBinding) bindings[7], (AbstractSettingsItemBinding) bindings[4], (AbstractSettingsItemBinding) bindings[6], (SettingsSwitchItemBase) bindings[3], (SettingsSwitchItemBase) bindings[2]);
        this.preferencesHeading = (DisplayTextBinding) bindings[1];
        // setContainedBinding ties each child to this binding as its container; the null checks
        // skip any include that mapBindings left unset.
        if (this.preferencesHeading != null) {
            setContainedBinding(this.preferencesHeading);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.supportHeading = (DisplayTextBinding) bindings[5];
        if (this.supportHeading != null) {
            setContainedBinding(this.supportHeading);
        }
        if (this.firstItem != null) {
            setContainedBinding(this.firstItem);
        }
        if (this.secondItem != null) {
            setContainedBinding(this.secondItem);
        }
        if (this.thirdItem != null) {
            setContainedBinding(this.thirdItem);
        }
        if (this.firstText != null) {
            setContainedBinding(this.firstText);
        }
        if (this.secondText != null) {
            setContainedBinding(this.secondText);
        }
        // Tags the root with this binding so DataBindingUtil.getBinding on that view returns it.
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        // Runs last because invalidateAll touches every child binding, so all of them must be assigned first
        // or it fails on a null reference.
        this.invalidateAll();
    }

    /**
     * Bit map: 0x1, 0x4, 0x20 and 0x40 are the loading, basic, scientific and history states;
     * 0x200 is a new view model; 0x400 is the full bind from invalidateAll. 0x665 is the union of the four
     * per-state masks, e.g. 0x604 = 0x400 | 0x200 | 0x4.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once for the whole pass; with a null presenter every state LiveData is null, so
        // both switch rows bind as off with the off text and the decimal-places text is built for
        // quantity 0.
        CalculatorViewModel viewModel = this.presenter;
        boolean scientificOn = false;
        Integer historyValue = null;
        String historyText = null;
        androidx.lifecycle.MutableLiveData<Boolean> isLoading;
        boolean basicOn;
        String basicText;
        String scientificText;
        // For example, the bits 0x2, 0x8, 0x10, 0x80 and 0x100 set by onFieldChange cases 1, 3, 4,
        // 7 and 8 all fall outside 0x665, so such a pass only runs the child bindings at the end.
        if ((0x665L & dirtyFlags) != 0L) {
            // Rereads and re-registers this LiveData only on its own change, a new presenter or a
            // full bind.
            if ((dirtyFlags & 0x601L) != 0L) {
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                } else {
                    isLoading = null;
                }
                // Local id 0 pairs with case 0 of onFieldChange, which sets 0x1, the bit tested above.
                this.updateLiveDataRegistration(0, isLoading);
                if (isLoading != null) {
                    Boolean loadingValue = isLoading.getValue();
                }
            } else {
                // With the bit clear, the registration from an earlier pass stays in place; this
                // local is read again only under the same 0x601 mask, so this null is never passed
                // on.
                isLoading = null;
            }
            // Example: a basic change alone gives 0x4 & 0x604 = 0x4, and a new presenter gives
            // 0x200, so either one rereads the basic state.
            long basicDirty = dirtyFlags & 0x604L;
            if (basicDirty != 0L) {
                LiveData basicState;
                if (viewModel != null) {
                    basicState = viewModel.getBasicState();
                } else {
                    basicState = null;
                }
                // Local id 2 pairs with case 2 of onFieldChange and bit 0x4.
                this.updateLiveDataRegistration(2, basicState);
                // safeUnbox turns a null LiveData or a null value into false, so an unset state
                // binds as off.
                basicOn = ViewDataBinding.safeUnbox(basicState != null ? (Boolean) basicState.getValue() : null);
                if (basicDirty != 0L) {
                    dirtyFlags |= basicOn ? 16384L : 8192L;
                }
                // The text is looked up on the root view's resources, so it follows the current
                // configuration.
                basicText = basicOn ? this.getRoot().getResources().getString(com.mivelor.calculator.R.string.settings_on)
                        : this.getRoot().getResources().getString(com.mivelor.calculator.R.string.settings_off);
            } else {
                // These defaults are never pushed: the setters for the basic row run only under
                // the same 0x604 mask.
                basicOn = false;
                basicText = null;
            }
            long scientificDirty = dirtyFlags & 0x620L;
            if (scientificDirty != 0L) {
                LiveData scientificState;
                if (viewModel != null) {
                    scientificState = viewModel.getScientificState();
                } else {
                    scientificState = null;
                }
                // Local id 5 pairs with case 5 of onFieldChange and bit 0x20.
                this.updateLiveDataRegistration(5, scientificState);
                // Same null-to-false rule as the basic state above.
                scientificOn = ViewDataBinding.safeUnbox(scientificState != null ? (Boolean) scientificState.getValue() : null);
                if (scientificDirty != 0L) {
                    dirtyFlags |= scientificOn ? 4096L : 2048L;
                }
                scientificText = scientificOn ? this.getRoot().getResources().getString(com.mivelor.calculator.R.string.settings_on)
                        : this.getRoot().getResources().getString(com.mivelor.calculator.R.string.settings_off);
            } else {
                scientificOn = false;
                scientificText = null;
            }
            // The integer state feeds the content text of secondItem, the decimal-places row.
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData historyState;
                if (viewModel != null) {
                    historyState = viewModel.getHistoryState();
                } else {
                    historyState = null;
                }
                // Local id 6 pairs with case 6 of onFieldChange and bit 0x40.
                this.updateLiveDataRegistration(6, historyState);
                if (historyState != null) {
                    // Stays null when the presenter, the LiveData or its value is null.
                    historyValue = (Integer) historyState.getValue();
                }
                this.getRoot().getResources().getQuantityString(com.mivelor.calculator.R.plurals.settings_decimal_places, ViewDataBinding.safeUnbox(historyValue), historyValue);
                // safeUnbox picks the plural form from the count, with null counting as 0, and the
                // boxed value is passed as the format argument; e.g. a value of 1 selects the form
                // the current locale uses for one.
                historyText = this.getRoot().getResources().getQuantityString(com.mivelor.calculator.R.plurals.settings_decimal_places, ViewDataBinding.safeUnbox(historyValue), historyValue);
            }
        } else {
            // No state bit is dirty, so the locals keep their defaults; every setter below is
            // guarded by a mask inside 0x665, so none of them is reached.
            basicOn = false;
            historyText = null;
            isLoading = null;
            basicText = null;
            scientificText = null;
        }
        // Titles and icons never change, so they are set only on a full bind (0x400 from invalidateAll), not
        // on each state change.
        if ((0x400L & dirtyFlags) != 0L) {
            this.preferencesHeading.setText(this.getRoot().getResources().getString(com.mivelor.calculator.R.string.settings_heading_preferences));
            this.supportHeading.setText(this.getRoot().getResources().getString(com.mivelor.calculator.R.string.settings_heading_support));
            this.firstItem.setTitle(this.getRoot().getResources().getString(com.mivelor.calculator.R.string.settings_item_content_about));
            // AppCompatResources loads the icon through the root's context, which also resolves
            // vector drawables on older platform versions.
            this.firstItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_alert));
            this.secondItem.setTitle(this.getRoot().getResources().getString(com.mivelor.calculator.R.string.settings_item_content_decimal_places));
            this.secondItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_settings_decimal));
            this.thirdItem.setTitle(this.getRoot().getResources().getString(com.mivelor.calculator.R.string.settings_item_content_feedback));
            this.thirdItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_settings_feedback));
            this.firstText.setTitle(this.getRoot().getResources().getString(com.mivelor.calculator.R.string.settings_item_content_haptic));
            this.firstText.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_settings_haptic));
            this.secondText.setTitle(this.getRoot().getResources().getString(com.mivelor.calculator.R.string.settings_item_content_sound));
            this.secondText.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_settings_sound));
        }
        if ((0x640L & dirtyFlags) != 0L) {
            // Only this row depends on the integer state; 0x640 covers its change, a new presenter
            // and a full bind.
            this.secondItem.setContent(historyText);
        }
        if ((0x601L & dirtyFlags) != 0L) {
            // Passes the LiveData itself rather than its value, so the row can observe it on its
            // own, as SettingsItemBinding.setChecked does by registering it.
            this.thirdItem.setChecked(isLoading);
        }
        if ((0x620L & dirtyFlags) != 0L) {
            // The switch rows receive plain text and a boolean, so they change only when this
            // binding runs again.
            this.firstText.setSubtitle(scientificText);
            this.firstText.setChecked(scientificOn);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            this.secondText.setSubtitle(basicText);
            this.secondText.setChecked(basicOn);
        }
        // Runs each child's pending pass after its variables were set above, so the new values
        // reach the child views within this same pass.
        executeBindingsOn(preferencesHeading);
        executeBindingsOn(secondText);
        executeBindingsOn(firstText);
        executeBindingsOn(secondItem);
        executeBindingsOn(supportHeading);
        executeBindingsOn(thirdItem);
        executeBindingsOn(firstItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only this binding's flags; the children are asked afterwards,
            // outside it, and any one of them with pending work makes the result true.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.preferencesHeading.hasPendingBindings() || this.secondText.hasPendingBindings() || this.firstText.hasPendingBindings() || this.secondItem.hasPendingBindings() || this.supportHeading.hasPendingBindings() || this.thirdItem.hasPendingBindings() || this.firstItem.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full bind leaves only 0x400, which every mask in executeBindings
            // includes, so all rows are refreshed.
            this.dirtyFlags = 1024L;
        }
        // Children are invalidated too, so a full bind refreshes their views even when no value
        // handed to them changed.
        this.preferencesHeading.invalidateAll();
        this.secondText.invalidateAll();
        this.firstText.invalidateAll();
        this.secondItem.invalidateAll();
        this.supportHeading.invalidateAll();
        this.thirdItem.invalidateAll();
        this.firstItem.invalidateAll();
        // requestRebind schedules executeBindings for later instead of running it here.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1 << n, e.g. case 6 sets 0x40; only fieldId 0 (BR._all, a
        // whole-object change) counts, and returning false for any other fieldId or an unknown id
        // means no rebind is requested.
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                SettingsSwitchItemBase switchItem = (SettingsSwitchItemBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                AppSettings.BooleanLivePref booleanLivePref = (AppSettings.BooleanLivePref) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                SettingsSwitchItemBase switchItem = (SettingsSwitchItemBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                AbstractSettingsItemBinding abstractSettingsItemBinding = (AbstractSettingsItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                AppSettings.BooleanLivePref booleanLivePref = (AppSettings.BooleanLivePref) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                AppSettings.IntLivePref intLivePref = (AppSettings.IntLivePref) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                AbstractSettingsItemBinding abstractSettingsItemBinding = (AbstractSettingsItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                AbstractSettingsItemBinding abstractSettingsItemBinding = (AbstractSettingsItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every child, since LiveData registered by a binding is observed
        // only while it has a lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.preferencesHeading.setLifecycleOwner(lifecycleOwner);
        this.secondText.setLifecycleOwner(lifecycleOwner);
        this.firstText.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.supportHeading.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setPresenter(final CalculatorViewModel viewModel) {
        // 0x200 is in every state mask, so a new view model rebinds all four states on the next executeBindings.
        this.presenter = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        // 30 is the variable id setVariable routes here; notifying it tells property-change
        // listeners on this binding that the presenter changed.
        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 30 is accepted; a non-null value that is not a CalculatorViewModel throws
        // ClassCastException, and any other id returns false without changing anything.
        if (30 == variableId) {
            setPresenter((CalculatorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
