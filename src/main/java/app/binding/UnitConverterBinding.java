/*
 * Binds the unit converter screen. A UnitConverterViewModel supplies five LiveData values
 * (selected index, primary and secondary unit, formatted result and combined result), which are
 * spread over a result TextView and four included bindings: a title bar, a keypad and two quantity
 * sections. setViewModel() sets bit 512 and invalidateAll() sets bit 1024, and either bit makes
 * executeBindings() re-read and re-register every LiveData. A single LiveData change sets only its
 * own bit through onFieldChange(), so only the views fed by that LiveData are rewritten.
 */
package app.binding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.converter.ui.UnitConverterViewModel;
import app.measure.MeasurementUnit;

/**
 * Binding for the unit converter screen. Each bit of dirtyFlags marks one changed input, and executeBindings()
 * rebinds only the views whose bits are set.
 */
public final class UnitConverterBinding extends AbstractMainBinding {
    /**
     * Seven binding slots; the static block records which slots hold included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    public long dirtyFlags = -1L;
    public final TextView resultView;

    static {
        // Slot 0, the root, includes the title bar at slot 3 and the keypad at slot 6. Slot 1
        // holds the two quantity_section includes at slots 4 and 5.
        includedLayouts.setIncludes(0, new String[]{"title_bar_unit_converter", "keyboard_unit_converter"}, new int[]{3, 6},
                new int[]{com.mivelor.calculator.R.layout.title_bar_unit_converter,
                com.mivelor.calculator.R.layout.keyboard_unit_converter});
        includedLayouts.setIncludes(1, new String[]{"quantity_section", "quantity_section"}, new int[]{4, 5},
                new int[]{com.mivelor.calculator.R.layout.quantity_section,
                com.mivelor.calculator.R.layout.quantity_section});
    }

    public UnitConverterBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, null));
    }

    private UnitConverterBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Passes the included bindings to AbstractMainBinding in the order keypad, the two
        // quantity sections, then the title bar. They are read back below as headerBinding,
        // firstBinding, secondBinding and thirdBinding.
        super(component, view, (CalculatorKeypadBasicBinding) bindings[6], (AmountInputBinding) bindings[4],
                (AmountInputBinding) bindings[5], (ToolbarBindingBase) bindings[3]);
        // Each included binding is linked as a contained binding, so its rebind requests go
        // through this binding.
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            setContainedBinding(header);
        }

        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Slot 2 is the only view in this layout that executeBindings() writes to directly.
        this.resultView = (TextView) bindings[2];
        this.resultView.setTag(null);
        ViewDataBinding first = this.firstBinding;
        if (first != null) {
            setContainedBinding(first);
        }

        ViewDataBinding second = this.secondBinding;
        if (second != null) {
            setContainedBinding(second);
        }

        ViewDataBinding third = this.thirdBinding;
        if (third != null) {
            setContainedBinding(third);
        }

        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        UnitConverterViewModel viewModel = this.viewModel;
        MeasurementUnit secondaryUnit = null;
        Integer selectedIndex;
        MeasurementUnit primaryUnit;
        SpannableStringBuilder formattedResult;
        String combinedResult;
        // 0x6ab is the union of the five LiveData bits (1, 2, 8, 32, 128) with 512 and 1024. When
        // none of these bits is set, no LiveData is read and all five locals stay null.
        if ((dirtyFlags & 0x6abL) != 0L) {
            // Each inner mask is one LiveData bit plus 0x600, so a new view model or a full pass
            // re-reads that LiveData even if it did not emit. Example: after setViewModel(),
            // dirtyFlags is 0x200, every inner test passes, and all five LiveData are fetched from
            // the new view model and registered.
            if ((dirtyFlags & 0x601L) != 0L) {
                LiveData selectedIndexData;
                if (viewModel != null) {
                    selectedIndexData = viewModel.getSelectedIndex();
                } else {
                    selectedIndexData = null;
                }

                // Indices 0, 1, 3, 5 and 7 passed to updateLiveDataRegistration line up with the onFieldChange() cases that set bits
                // 1, 2, 8, 32 and 128.
                this.updateLiveDataRegistration(0, selectedIndexData);
                if (selectedIndexData != null) {
                    // The value is cast without a check, so this LiveData has to hold an Integer
                    // or null.
                    selectedIndex = (Integer) selectedIndexData.getValue();
                } else {
                    selectedIndex = null;
                }
            } else {
                selectedIndex = null;
            }

            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData primaryData;
                if (viewModel != null) {
                    primaryData = viewModel.getPrimaryResult();
                } else {
                    primaryData = null;
                }

                this.updateLiveDataRegistration(1, primaryData);
                if (primaryData != null) {
                    primaryUnit = (MeasurementUnit) primaryData.getValue();
                } else {
                    primaryUnit = null;
                }
            } else {
                primaryUnit = null;
            }

            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData formattedData;
                if (viewModel != null) {
                    formattedData = viewModel.getFormattedResult();
                } else {
                    formattedData = null;
                }

                this.updateLiveDataRegistration(3, formattedData);
                if (formattedData != null) {
                    formattedResult = (SpannableStringBuilder) formattedData.getValue();
                } else {
                    formattedResult = null;
                }
            } else {
                formattedResult = null;
            }

            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData combinedData;
                if (viewModel != null) {
                    combinedData = viewModel.getCombinedResult();
                } else {
                    combinedData = null;
                }

                this.updateLiveDataRegistration(5, combinedData);
                if (combinedData != null) {
                    combinedResult = (String) combinedData.getValue();
                } else {
                    combinedResult = null;
                }
            } else {
                combinedResult = null;
            }

            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData secondaryData;
                if (viewModel != null) {
                    secondaryData = viewModel.getSecondaryResult();
                } else {
                    secondaryData = null;
                }

                this.updateLiveDataRegistration(7, secondaryData);
                if (secondaryData != null) {
                    // secondaryUnit is already null from its declaration, so this branch needs no
                    // else.
                    secondaryUnit = (MeasurementUnit) secondaryData.getValue();
                }
            }
        } else {
            // Every mask tested below is a subset of 0x6ab, so in this case only the
            // executeBindingsOn() calls at the end do any work.
            selectedIndex = null;
            primaryUnit = null;
            formattedResult = null;
            combinedResult = null;
            secondaryUnit = null;
        }

        // The title bar and the toolbar binding receive the view model itself. They change only
        // when the view model is replaced or on a full pass, not when one of its LiveData emits.
        if ((dirtyFlags & 0x600L) != 0L) {
            this.headerBinding.setState(viewModel);
            this.thirdBinding.setToolbarState(viewModel);
        }

        // Example: the formatted-result LiveData emits and onFieldChange() sets bit 8. This pass
        // reads only that LiveData and writes its SpannableStringBuilder to resultView; the other
        // locals are null, but their masks miss, so nothing else is overwritten.
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.resultView, formattedResult);
        }

        // Constant values, bound only on the full pass requested by invalidateAll()
        if ((dirtyFlags & 0x400L) != 0L) {
            this.firstBinding.setLabel("1");
            this.firstBinding.setHintRes(0);
            this.secondBinding.setHintRes(1);
        }

        if ((dirtyFlags & 0x601L) != 0L) {
            // Both quantity sections get the same selected index.
            this.firstBinding.setInputType(selectedIndex);
            this.secondBinding.setInputType(selectedIndex);
        }

        if ((dirtyFlags & 0x602L) != 0L) {
            // The first section shows primaryUnit and the second shows secondaryUnit, each
            // refreshed only by its own LiveData bit.
            this.firstBinding.setCurrency(primaryUnit);
        }

        if ((dirtyFlags & 0x620L) != 0L) {
            // The second section's label comes from combinedResult, while the first keeps the
            // fixed label set on the full pass.
            this.secondBinding.setLabel(combinedResult);
        }

        if ((dirtyFlags & 0x680L) != 0L) {
            this.secondBinding.setCurrency(secondaryUnit);
        }

        // executeBindingsOn() is called on every included binding on every pass, whatever flags were set.
        executeBindingsOn(thirdBinding);
        executeBindingsOn(firstBinding);
        executeBindingsOn(secondBinding);
        executeBindingsOn(headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checks its own flags first, then each included binding, so a pending change in any child
        // makes the whole screen pending.
        return this.thirdBinding.hasPendingBindings() ? true : (this.firstBinding.hasPendingBindings() ? true : (this.secondBinding.hasPendingBindings() ? true : (this.headerBinding.hasPendingBindings() ? true : false)));
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any bits already set. The full-pass bit covers
            // them, because every mask in executeBindings() includes 0x400.
            this.dirtyFlags = 1024L;
        }

        // The children are invalidated before the rebind request, so the pass that follows rebinds
        // them fully.
        this.thirdBinding.invalidateAll();
        this.firstBinding.invalidateAll();
        this.secondBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean handled = true;
        // Each localFieldId n from 0 to 8 sets bit 1 << n when fieldId is 0. Any other field id or
        // slot number returns false. Example: slot 5, the combined-result LiveData, sets bit 32.
        switch(localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData selectedIndexData = (androidx.lifecycle.MutableLiveData) observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }

                    return handled;
                }

                return false;
            case 1:
                LiveData primaryData = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }

                    return handled;
                }

                return false;
            case 2:
                AmountInputBinding amountInput = (AmountInputBinding) observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }

                    return handled;
                }

                return false;
            case 3:
                LiveData formattedData = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 8L;
                    }

                    return handled;
                }

                return false;
            case 4:
                ToolbarBindingBase toolbar = (ToolbarBindingBase) observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 16L;
                    }

                    return handled;
                }

                return false;
            case 5:
                LiveData combinedData = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 32L;
                    }

                    return handled;
                }

                return false;
            case 6:
                CalculatorKeypadBasicBinding keypad = (CalculatorKeypadBasicBinding) observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 64L;
                    }

                    return handled;
                }

                return false;
            case 7:
                LiveData secondaryData = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 128L;
                    }

                    return handled;
                }

                return false;
            case 8:
                AmountInputBinding otherAmountInput = (AmountInputBinding) observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 256L;
                    }

                    return handled;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The owner is passed to each included binding, so LiveData bound inside them is observed
        // with the same owner.
        super.setLifecycleOwner(owner);
        this.thirdBinding.setLifecycleOwner(owner);
        this.firstBinding.setLifecycleOwner(owner);
        this.secondBinding.setLifecycleOwner(owner);
        this.headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(UnitConverterViewModel viewModel) {
        // Bit 512 appears in every LiveData mask and in the 0x600 block. Replacing the view model
        // therefore refreshes all values and hands the new model to the title bar and toolbar.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 30 is the id setViewModel() notifies; any other id is refused.
        if (30 == variableId) {
            setViewModel((UnitConverterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
