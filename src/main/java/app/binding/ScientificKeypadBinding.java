/*
 * Styles a 35-key scientific keypad from a MainViewModel. setViewModel or invalidateAll sets a
 * dirty bit and schedules a pass. executeBindings then reads sizes and weights from the model,
 * builds spanned labels for five keys, and writes a text size and typeface weight to each key. The
 * keys fall into three groups by the size and weight they share: main, function and accent. No
 * LiveData or observable field is registered, so a later change inside the model reaches the keys
 * only after another setViewModel or invalidateAll.
 */
package app.binding;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.EditableUtils;
import app.ui.listeners.MainViewModel;
import app.util.AppUtils;
import com.mivelor.calculator.R;
import com.mivelor.calculator.common.view.CenterTextButton;

public final class ScientificKeypadBinding extends BaseScientificKeypadBinding {
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; executeBindings treats either
     * one the same way.
     */
    public long dirtyFlags;

    public ScientificKeypadBinding(DataBindingComponent component, View view) {
        // There are 36 slots: slot 0 is the grid root and slots 1 to 35 are the keys, with no
        // included layouts and no id map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 36, null, null));
    }

    private ScientificKeypadBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are handed over in the order of the base constructor's parameters, not in slot
        // order; the grid from slot 0 comes last.
        super(component, view, (CenterTextButton) bindings[33], (CenterTextButton) bindings[27], (CenterTextButton) bindings[28], (CenterTextButton) bindings[29], (CenterTextButton) bindings[22], (CenterTextButton) bindings[23], (CenterTextButton) bindings[24], (CenterTextButton) bindings[17], (CenterTextButton) bindings[18], (CenterTextButton) bindings[19], (CenterTextButton) bindings[12], (CenterTextButton) bindings[9], (CenterTextButton) bindings[8], (CenterTextButton) bindings[10], (CenterTextButton) bindings[1], (CenterTextButton) bindings[4], (CenterTextButton) bindings[34], (CenterTextButton) bindings[15], (CenterTextButton) bindings[26], (CenterTextButton) bindings[35], (CenterTextButton) bindings[21], (CenterTextButton) bindings[7], (CenterTextButton) bindings[2], (CenterTextButton) bindings[25], (CenterTextButton) bindings[20], (CenterTextButton) bindings[32], (CenterTextButton) bindings[13], (CenterTextButton) bindings[14], (CenterTextButton) bindings[31], (CenterTextButton) bindings[30], (CenterTextButton) bindings[11], (CenterTextButton) bindings[16], (CenterTextButton) bindings[3], (CenterTextButton) bindings[6], (CenterTextButton) bindings[5], (GridLayout) bindings[0]);
        // Every bit stays set until invalidateAll replaces the value with 2.
        this.dirtyFlags = -1;
        // Clears the layout tags that mapBindings matched each view by.
        this.key1.setTag(null);
        this.key2.setTag(null);
        this.key3.setTag(null);
        this.key4.setTag(null);
        this.key5.setTag(null);
        this.key6.setTag(null);
        this.key7.setTag(null);
        this.key8.setTag(null);
        this.key9.setTag(null);
        this.key10.setTag(null);
        this.key11.setTag(null);
        this.key12.setTag(null);
        this.key13.setTag(null);
        this.key14.setTag(null);
        this.key15.setTag(null);
        this.key16.setTag(null);
        this.key17.setTag(null);
        this.key18.setTag(null);
        this.key19.setTag(null);
        this.key20.setTag(null);
        this.key21.setTag(null);
        this.key22.setTag(null);
        this.key23.setTag(null);
        this.key24.setTag(null);
        this.key25.setTag(null);
        this.key26.setTag(null);
        this.key27.setTag(null);
        this.key28.setTag(null);
        this.key29.setTag(null);
        this.key30.setTag(null);
        this.key31.setTag(null);
        this.key32.setTag(null);
        this.key33.setTag(null);
        this.key34.setTag(null);
        this.key35.setTag(null);
        this.keypadGrid.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and clearing the bits under the lock means a setViewModel that arrives during a
        // pass leaves bits for a further pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.viewModel;
        long changed = flags & 3;
        int mainTextSize;
        int mainWeight;
        SpannableStringBuilder power;
        int accentWeight;
        int functionTextSize;
        SpannableStringBuilder arcSin;
        SpannableStringBuilder arcTan;
        int accentTextSize;
        SpannableStringBuilder arcCos;
        SpannableStringBuilder cbrt;
        // Values are read only when something changed and a model is set. With no model, sizes and
        // weights fall to 0 and the five labels to null, yet the write block below still runs.
        // Every key then gets text size 0, and keys 12 to 15 and 31 have their text cleared.
        if (changed != 0 && mainViewModel != null) {
            // The main text size comes from getButtonPaddingEnd and the main weight from
            // getKeypadRows; setTextSize below treats the size as pixels.
            mainTextSize = mainViewModel.getButtonPaddingEnd();
            mainWeight = mainViewModel.getKeypadRows();
            Context context = getRoot().getContext();
            // Each pass builds a new SpannableStringBuilder from the string resource, so no span
            // from an earlier pass carries over.
            power = new SpannableStringBuilder(context.getString(R.string.button_power));
            // Applies EditableUtils' span to the power label, from index 1 to 2.
            EditableUtils.applySpan(power, 1, 2);
            // Accent keys take their weight from getButtonPaddingTop and their size from
            // getKeypadSpacing, while function keys take their size from getKeypadCornerRadius.
            accentWeight = mainViewModel.getButtonPaddingTop();
            functionTextSize = mainViewModel.getKeypadCornerRadius();
            // Each of the three arc labels gets the span from index 3 to 5. Their strings are read
            // through the key views' resources, while the power and cube root labels are read
            // through the root's context.
            String arcSinName = this.key13.getResources().getString(R.string.button_arc_sin);
            arcSin = new SpannableStringBuilder(arcSinName);
            EditableUtils.applySpan(arcSin, 3, 5);
            String arcTanName = this.key14.getResources().getString(R.string.button_arc_tan);
            arcTan = new SpannableStringBuilder(arcTanName);
            EditableUtils.applySpan(arcTan, 3, 5);
            accentTextSize = mainViewModel.getKeypadSpacing();
            String arcCosName = this.key12.getResources().getString(R.string.button_arc_cos);
            arcCos = new SpannableStringBuilder(arcCosName);
            EditableUtils.applySpan(arcCos, 3, 5);
            Context rootContext = getRoot().getContext();
            cbrt = new SpannableStringBuilder(rootContext.getString(R.string.button_cbrt));
            // The cube root label's span runs from index 0 to 1.
            EditableUtils.applySpan(cbrt, 0, 1);
        } else {
            power = null;
            mainTextSize = 0;
            mainWeight = 0;
            accentTextSize = 0;
            accentWeight = 0;
            functionTextSize = 0;
            arcSin = null;
            cbrt = null;
            arcTan = null;
            arcCos = null;
        }
        if (changed != 0) {
            // setTextSize with unit 0 treats the value as pixels, so a model size of 42 renders as
            // 42 px.
            float mainSize = mainTextSize;
            // Keys 1 to 11 and 26 to 28 use the main size and main weight.
            AppUtils.setTypefaceWeight(this.key1, mainWeight);
            this.key1.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key2, mainWeight);
            this.key2.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key3, mainWeight);
            this.key3.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key4, mainWeight);
            this.key4.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key5, mainWeight);
            this.key5.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key6, mainWeight);
            this.key6.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key7, mainWeight);
            this.key7.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key8, mainWeight);
            this.key8.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key9, mainWeight);
            this.key9.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key10, mainWeight);
            this.key10.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key11, mainWeight);
            this.key11.setTextSize(0, mainSize);
            // Keys 12 to 15 and 31 also receive spanned labels. Together with keys 16, 19, 21 to
            // 23, 29 and 32 to 35, they use the function size with the main weight.
            TextViewBindingAdapter.setText(this.key12, arcCos);
            AppUtils.setTypefaceWeight(this.key12, mainWeight);
            float functionSize = functionTextSize;
            this.key12.setTextSize(0, functionSize);
            TextViewBindingAdapter.setText(this.key13, arcSin);
            AppUtils.setTypefaceWeight(this.key13, mainWeight);
            this.key13.setTextSize(0, functionSize);
            TextViewBindingAdapter.setText(this.key14, arcTan);
            AppUtils.setTypefaceWeight(this.key14, mainWeight);
            this.key14.setTextSize(0, functionSize);
            TextViewBindingAdapter.setText(this.key15, cbrt);
            AppUtils.setTypefaceWeight(this.key15, mainWeight);
            this.key15.setTextSize(0, functionSize);
            AppUtils.setTypefaceWeight(this.key16, mainWeight);
            this.key16.setTextSize(0, functionSize);
            // Keys 17, 18, 20, 24, 25 and 30 use the accent size and accent weight.
            AppUtils.setTypefaceWeight(this.key17, accentWeight);
            float accentSize = accentTextSize;
            this.key17.setTextSize(0, accentSize);
            AppUtils.setTypefaceWeight(this.key18, accentWeight);
            this.key18.setTextSize(0, accentSize);
            AppUtils.setTypefaceWeight(this.key19, mainWeight);
            this.key19.setTextSize(0, functionSize);
            AppUtils.setTypefaceWeight(this.key20, accentWeight);
            this.key20.setTextSize(0, accentSize);
            AppUtils.setTypefaceWeight(this.key21, mainWeight);
            this.key21.setTextSize(0, functionSize);
            AppUtils.setTypefaceWeight(this.key22, mainWeight);
            this.key22.setTextSize(0, functionSize);
            AppUtils.setTypefaceWeight(this.key23, mainWeight);
            this.key23.setTextSize(0, functionSize);
            AppUtils.setTypefaceWeight(this.key24, accentWeight);
            this.key24.setTextSize(0, accentSize);
            AppUtils.setTypefaceWeight(this.key25, accentWeight);
            this.key25.setTextSize(0, accentSize);
            AppUtils.setTypefaceWeight(this.key26, mainWeight);
            this.key26.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key27, mainWeight);
            this.key27.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key28, mainWeight);
            this.key28.setTextSize(0, mainSize);
            AppUtils.setTypefaceWeight(this.key29, mainWeight);
            this.key29.setTextSize(0, functionSize);
            AppUtils.setTypefaceWeight(this.key30, accentWeight);
            this.key30.setTextSize(0, accentSize);
            TextViewBindingAdapter.setText(this.key31, power);
            AppUtils.setTypefaceWeight(this.key31, mainWeight);
            this.key31.setTextSize(0, functionSize);
            AppUtils.setTypefaceWeight(this.key32, mainWeight);
            this.key32.setTextSize(0, functionSize);
            AppUtils.setTypefaceWeight(this.key33, mainWeight);
            this.key33.setTextSize(0, functionSize);
            AppUtils.setTypefaceWeight(this.key34, mainWeight);
            this.key34.setTextSize(0, functionSize);
            AppUtils.setTypefaceWeight(this.key35, mainWeight);
            this.key35.setTextSize(0, functionSize);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing all bits with 2 makes the next pass restyle every key.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, since this binding registers nothing to observe.
        return false;
    }

    @Override
    public final void setViewModel(MainViewModel mainViewModel) {
        // Bit 1 triggers a full restyle; the model's values are copied into the keys only during
        // that pass and are not tracked afterwards.
        this.viewModel = mainViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 30 is the variable id that setVariable accepts.
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not set.
        if (30 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
