/*
 * Concrete binding for the discount screen that links the view model's selected-editor index and
 * loading state to the three editors, the separator and the keypad. The two LiveData values are
 * observed under local ids 0 and 4 and the included bindings under 1, 2, 3 and 5, and each change
 * sets one dirty bit. executeBindings reads those bits to recompute only what changed, then always
 * executes every included binding. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to all four includes, so the screen behaves as one tree.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.mivelor.calculator.R;

import discount.DiscountViewModel;

import app.util.AppUtils;

public final class FragmentDiscountBindingImpl extends FragmentDiscountBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Of the 14 slots, 0 is the root LinearLayout hosting the keypad include at 6, 1 is the
        // inner LinearLayout hosting the three editor includes at 3, 4 and 5, 2 is the separator,
        // and 7 to 13 are the views with ids.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[]{"keyboard_discount_calculator"}, new int[]{6}, new int[]{R.layout.keyboard_discount_calculator});
        INCLUDES.setIncludes(1, new String[]{"discount_editor_container", "discount_editor_container", "discount_editor_container"}, new int[]{3, 4, 5}, new int[]{R.layout.discount_editor_container, R.layout.discount_editor_container, R.layout.discount_editor_container});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scroll_view, 7);
        VIEWS_WITH_IDS.put(R.id.label_amount_saved, 8);
        VIEWS_WITH_IDS.put(R.id.result_amount_saved, 9);
        VIEWS_WITH_IDS.put(R.id.label_final_price, 10);
        VIEWS_WITH_IDS.put(R.id.result_final_price, 11);
        VIEWS_WITH_IDS.put(R.id.label_tax_paid, 12);
        VIEWS_WITH_IDS.put(R.id.result_tax_paid, 13);
    }

    public FragmentDiscountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The editors are taken by slot: tax from 3, price from 4 and discount from 5. The three
        // label views at 8, 10 and 12 are looked up but kept in no field.
        super(bindingComponent, root, (InputFieldBase) bindings[3], (InputFieldBase) bindings[5], (BaseKeypadBinding) bindings[6], (View) bindings[2], (InputFieldBase) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[13], (ScrollView) bindings[7]);
        // Containing each include lets its changes reach this binding's onFieldChange, so it
        // rebinds together with this binding.
        if (this.taxEditor != null) {
            setContainedBinding(this.taxEditor);
        }
        if (this.discountEditor != null) {
            setContainedBinding(this.discountEditor);
        }
        if (this.keyboardView != null) {
            setContainedBinding(this.keyboardView);
        }
        this.separator.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        if (this.priceEditor != null) {
            setContainedBinding(this.priceEditor);
        }
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-refresh bit. Every mask in executeBindings includes it, so
            // everything is rewritten, including the one-time captions.
            this.dirtyFlags = 0x80L;
        }
        this.taxEditor.invalidateAll();
        this.priceEditor.invalidateAll();
        this.discountEditor.invalidateAll();
        this.keyboardView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (taxEditor.hasPendingBindings()) {
            return true;
        }
        if (priceEditor.hasPendingBindings()) {
            return true;
        }
        if (discountEditor.hasPendingBindings()) {
            return true;
        }
        if (keyboardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id has a handler that sets one bit: 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3
        // sets 0x8, 4 sets 0x10 and 5 sets 0x20. The LiveData ids 0 and 4 match the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedEditorIndex((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTaxEditor((InputFieldBase) object, fieldId);
            case 2 :
                return onChangeDiscountEditor((InputFieldBase) object, fieldId);
            case 3 :
                return onChangePriceEditor((InputFieldBase) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeKeyboardView((BaseKeypadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, counts; returning false for any other id tells
     * the caller that no rebind is needed.
     */
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData ViewModelLoadingState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }
    /**
     * The editor and keypad bits 0x2, 0x4, 0x8 and 0x20 appear in no mask in executeBindings. They
     * only make the rebind run, and the trailing executeBindingsOn calls in that rebind refresh
     * the includes.
     */
    private boolean onChangeTaxEditor(InputFieldBase taxEditor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }
    private boolean onChangeViewModelSelectedEditorIndex(androidx.lifecycle.MutableLiveData ViewModelSelectedEditorIndex, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }
    private boolean onChangePriceEditor(InputFieldBase priceEditor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            default:
                return false;
        }
    }
    private boolean onChangeDiscountEditor(InputFieldBase discountEditor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }
    private boolean onChangeKeyboardView(BaseKeypadBinding keyboardView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(DiscountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 sits in every view model mask (0xd1, 0xc1, 0xd0, 0xc0), so a new view model
            // re-reads both LiveData values and re-applies the keypad state.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner, so their LiveData observers start and stop with
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.taxEditor.setLifecycleOwner(lifecycleOwner);
        this.priceEditor.setLifecycleOwner(lifecycleOwner);
        this.discountEditor.setLifecycleOwner(lifecycleOwner);
        this.keyboardView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer viewModelSelectedEditorIndex = null;
        LiveData<Integer> viewModelSelectedEditorIndexJavaLangObjectNull = null;
        boolean viewModelLoadingStateGetValue = false;
        LiveData<Boolean> viewModelLoadingStateJavaLangObjectNull = null;
        Boolean viewModelLoadingStateAndroidxLifecycleLiveDataGetValue = null;
        DiscountViewModel viewModel = this.viewModel;

        // 0xd1 covers the selected index (0x1), the loading state (0x10), the view model (0x40)
        // and a full refresh (0x80); it gates both reads below.
        if ((dirtyFlags & 0xd1L) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {

                        // read viewModel.getSelectedEditorIndex()
                        if (viewModel != null) {
                            viewModelSelectedEditorIndexJavaLangObjectNull = viewModel.getSelectedEditorIndex();
                        } else {
                            viewModelSelectedEditorIndexJavaLangObjectNull = null;
                        }
                    // Re-registering on every recompute moves the observer to the current view
                    // model's LiveData, or drops it when that is null; the value read next stays
                    // null if no LiveData or value exists.
                    updateLiveDataRegistration(0, viewModelSelectedEditorIndexJavaLangObjectNull);


                    if (viewModelSelectedEditorIndexJavaLangObjectNull != null) {
                        // read viewModel.getSelectedEditorIndex().getValue()
                        viewModelSelectedEditorIndex = viewModelSelectedEditorIndexJavaLangObjectNull.getValue();
                    }
                }
                // Example: if only the loading state changed, the flags are 0x10. Since 0x10 &
                // 0xc1 is 0, the selected index is neither re-read nor re-applied, while 0x10 &
                // 0xd0 is nonzero, so the separator is updated.
                if ((dirtyFlags & 0xd0L) != 0) {

                        // read viewModel.getLoadingState()
                        if (viewModel != null) {
                            viewModelLoadingStateJavaLangObjectNull = viewModel.getLoadingState();
                        } else {
                            viewModelLoadingStateJavaLangObjectNull = null;
                        }
                    updateLiveDataRegistration(4, viewModelLoadingStateJavaLangObjectNull);


                    if (viewModelLoadingStateJavaLangObjectNull != null) {
                        // read viewModel.getLoadingState().getValue()
                        viewModelLoadingStateAndroidxLifecycleLiveDataGetValue = viewModelLoadingStateJavaLangObjectNull.getValue();
                    }


                    // safeUnbox gives false for a null value, so a missing view model or loading
                    // state passes false to setVisibleOrInvisible.
                    viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingStateAndroidxLifecycleLiveDataGetValue);
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            AppUtils.setVisibleOrInvisible(this.separator, viewModelLoadingStateGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The same index goes to all three editors; it is null when there is no view model or
            // no value.
            this.taxEditor.setTextColor(viewModelSelectedEditorIndex);
            this.discountEditor.setTextColor(viewModelSelectedEditorIndex);
            this.priceEditor.setTextColor(viewModelSelectedEditorIndex);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The keypad receives the whole view model, and only when the view model is set or on
            // a full refresh.
            this.keyboardView.setKeypadState(viewModel);
        }
        // Captions, background indices and enabled flags never depend on the view model, so they
        // are written only on a full refresh; the price editor is the one set disabled.
        if ((dirtyFlags & 0x80L) != 0) {

            this.taxEditor.setBackgroundColor(0);
            this.taxEditor.setCaption(getRoot().getResources().getString(R.string.discount_label_added_tax));
            this.taxEditor.setEnabled(Boolean.TRUE);
            this.discountEditor.setBackgroundColor(2);
            this.discountEditor.setCaption(getRoot().getResources().getString(R.string.discount_label_original_discount));
            this.discountEditor.setEnabled(Boolean.TRUE);
            this.priceEditor.setBackgroundColor(1);
            this.priceEditor.setCaption(getRoot().getResources().getString(R.string.discount_label_original_price));
            this.priceEditor.setEnabled(Boolean.FALSE);
        }
        // Includes run their own pending bindings last, after this binding has pushed its new
        // values into them.
        executeBindingsOn(taxEditor);
        executeBindingsOn(priceEditor);
        executeBindingsOn(discountEditor);
        executeBindingsOn(keyboardView);
    }
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 30 is the view model variable; any other id returns false.
        if (30 == variableId) {
            setViewModel((DiscountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
