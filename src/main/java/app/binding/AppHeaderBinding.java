/*
 * Binds a header layout to a HeaderViewModel. setHeaderState stores the model and marks it dirty,
 * and changes in observed LiveData arrive through onFieldChange, which marks their own bits.
 * executeBindings later reads and clears the dirty bits under the instance lock, then writes only
 * the views whose bits were set. Title and secondary text are read straight from the model, while
 * subtitle and action visibility are LiveData that executeBindings registers as local fields 0 and
 * 1. The constructor maps the inflated views, tags the root with this binding and forces one full
 * pass through invalidateAll.
 */
package app.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.header.HeaderViewModel;
import app.util.AppUtils;

import com.mivelor.calculator.R;

public final class AppHeaderBinding extends BaseAppHeaderBinding {

    // members
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // bit 0: subtitle, bit 1: action visibility, bit 2: header state, bit 3: everything
    public long dirtyFlags = -1L;

    // view ids that are mapped to binding indexes
    static {
        viewIdMap.put(R.id.app_icon, 5);
        viewIdMap.put(R.id.app_name, 6);
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so changes flagged while the views are
        // being written set fresh bits for the next pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        HeaderViewModel headerState = this.headerState;
        boolean actionVisible = false;
        SpannableStringBuilder secondaryText;
        String subtitle;
        String title;
        // 0xf covers bits 0 to 3. If none is set, nothing is read from the model and every value
        // stays null.
        if ((0xfL & flags) != 0L) {
            // 0xc is bits 2 and 3. Title and secondary text are plain fields, so they are re-read
            // only when the model itself changes or a full refresh runs.
            if ((flags & 0xcL) != 0L && headerState != null) {
                title = headerState.title;
                secondaryText = headerState.secondaryText;
            } else {
                title = null;
                secondaryText = null;
            }
            // 0xd adds bit 0 to those bits. A subtitle change alone gives flags = 1: 1 & 0xd = 1
            // re-reads the subtitle, while 1 & 0xc = 0 and 1 & 0xe = 0 leave title, secondary text
            // and visibility untouched.
            if ((flags & 0xdL) != 0L) {
                LiveData subtitleData;
                if (headerState != null) {
                    subtitleData = headerState.subtitle;
                } else {
                    subtitleData = null;
                }
                // Runs even when the header state is null, passing null for local field 0, the id
                // onFieldChange routes to the subtitle handler.
                updateLiveDataRegistration(0, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // 0xe is bits 1, 2 and 3. Registering local field 1 here makes a change in the
            // visibility LiveData call onFieldChange with id 1.
            if ((flags & 0xeL) != 0L) {
                LiveData actionVisibleData;
                if (headerState != null) {
                    actionVisibleData = headerState.actionVisible;
                } else {
                    actionVisibleData = null;
                }
                updateLiveDataRegistration(1, actionVisibleData);
                // safeUnbox turns null into false, so a missing model, a null LiveData or a null
                // value all give actionVisible = false.
                actionVisible = ViewDataBinding.safeUnbox(actionVisibleData != null ? (Boolean) actionVisibleData.getValue() : null);
            }
        } else {
            subtitle = null;
            title = null;
            secondaryText = null;
        }
        // The same flag drives the visibility of both the action button and the subtitle view.
        if ((0xeL & flags) != 0L) {
            AppUtils.setVisibleOrGone(actionButton, actionVisible);
            AppUtils.setVisibleOrGone(subtitleView, actionVisible);
        }
        if ((0xcL & flags) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(secondaryButton, secondaryText);
        }
        if ((flags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is set here. Every mask in executeBindings includes it, so the next pass
            // rewrites all views.
            dirtyFlags = 8L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument given to updateLiveDataRegistration in executeBindings: 0 for subtitle, 1 for action
        // visibility; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderStateSubtitle((LiveData) object, fieldId);
            case 1:
                return onChangeHeaderStateActionVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Handler for local field 0. Only fieldId 0 sets bit 0 and returns true, so the next pass
     * rewrites just the subtitle; any other id returns false without flagging.
     */
    private boolean onChangeHeaderStateSubtitle(LiveData headerStateSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 1. It sets bit 1, so the next pass re-applies only visibility.
     */
    private boolean onChangeHeaderStateActionVisible(androidx.lifecycle.MutableLiveData headerStateActionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public AppHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root ConstraintLayout, slots 1 to 4 are
        // the bound views, and slots 5 and 6 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private AppHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's argument order differs from slot order: slot 2 becomes
        // actionButton, slot 1 titleView, slot 4 secondaryButton and slot 3 subtitleView.
        super(bindingComponent, root,
                (Button) bindings[2],
                (TextView) bindings[1],
                (Button) bindings[4],
                (TextView) bindings[3]);
        // app_icon and app_name carry ids but no bound expressions
        ImageView appIcon = (ImageView) bindings[5];
        TextView appName = (TextView) bindings[6];
        // Clears the tags on the mapped views, then stores this binding on the root under
        // R.id.dataBinding so it can be looked up from the view.
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Forces the first full bind once all views are assigned.
        invalidateAll();
    }

    // overriding methods
    @Override
    public final void setHeaderState(HeaderViewModel headerState) {
        this.headerState = headerState;
        synchronized (this) {
            // Bit 2 (value 4) marks a new header state, which every mask in executeBindings except the unused
            // bit-0-only case includes.
            dirtyFlags |= 4L;
        }
        // Reports variable 30 to property listeners, the same id that setVariable sends to this
        // setter.
        notifyPropertyChanged(30);
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 30 is accepted. Any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (30 == variableId) {
            setHeaderState((HeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
