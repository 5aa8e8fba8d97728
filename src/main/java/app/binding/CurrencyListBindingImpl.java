/*
 * Concrete binding that applies two variables to the list layout: height becomes the root
 * LinearLayout's layout height, and showing is passed to setVisibleOrInvisible for the divider.
 * Each setter sets its own dirty bit (0x1 for height, 0x2 for showing) and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings then applies only the parts whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivelor.calculator.R;

import app.util.AppUtils;

public final class CurrencyListBindingImpl extends CurrencyListBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Indices 0 and 1, the root and the divider, are found by binding tag, so only the two
        // views with ids are listed.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.search_box, 2);
        VIEWS_WITH_IDS.put(R.id.currency_list, 3);
    }
    public final LinearLayout rootLayout;

    public CurrencyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private CurrencyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (EditText) bindings[2], (View) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public void setHeight(Integer height) {
        this.height = height;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The ids 3 and 9 are the same ones setVariable dispatches on, so each notification
        // reports which variable changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShowing(Boolean showing) {
        this.showing = showing;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer height = this.height;
        Boolean showing = this.showing;

        // Mask 0x5 means height or a full refresh, and 0x6 means showing or a full refresh. For
        // example, after only setHeight the flags are 0x1, so the height is applied while the
        // divider keeps its state.
        int heightValue = (dirtyFlags & 0x5L) != 0 && height != null ? height.intValue() : 0;
        // safeUnbox turns a null showing into false, which is then passed to
        // setVisibleOrInvisible.
        boolean ShowingViewVisible = (dirtyFlags & 0x6L) != 0 ? ViewDataBinding.safeUnbox(showing) : false;
        if ((dirtyFlags & 0x6L) != 0) {

            AppUtils.setVisibleOrInvisible(this.divider, ShowingViewVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null height yields 0, so the root is laid out with zero height. The params object
            // is written back because setLayoutParams is what triggers a new layout with the new
            // height.
            ViewGroup.LayoutParams layoutParams = this.rootLayout.getLayoutParams();
            layoutParams.height = heightValue;
            this.rootLayout.setLayoutParams(layoutParams);
        }
    }
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setHeight((Integer) variable);
        } else if (9 == variableId) {
            setShowing((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
