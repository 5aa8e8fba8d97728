/*
 * Builds the leading area of a TextInputLayout: a horizontal row holding a checkable start icon
 * followed by a prefix text view. The constructor reads the icon drawable, tint, content
 * description, checkable flag, prefix text and prefix style from a TintTypedArray, then adds both
 * children. Visibility is derived: the row shows when the icon is visible or a non-empty prefix is
 * set and not suppressed, and every update ends by calling textInputLayout.o(). The prefix padding
 * is recomputed from textInputLayout.y on each measure and whenever the icon's visibility flips.
 */
package app.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.mivelor.calculator.R;

import java.util.WeakHashMap;

import drawable.TintModeParser;
import resources.ResourceHelper;
import viewcompat.MarginHelper;
import viewcompat.PropertyAnimator;
import viewcompat.ViewHelper;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final CheckableImageButton startIconView;

    @NonNull
    public final AppCompatTextView prefixTextView;

    /**
     * Null whenever the configured prefix is empty or absent; updateVisibility treats null as no
     * prefix, even though prefixTextView may still hold an empty string.
     */
    @Nullable public CharSequence prefixText;

    /**
     * Hides the prefix while true even when prefixText is set and leaves the icon alone; only
     * updateVisibility reads it, so a change takes effect on its next call.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean suppressed;

    /**
     * Tint list and mode applied in setStartIconDrawable; each stays null when its attribute is
     * absent.
     */
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;

    /**
     * Set to null by the constructor and again whenever the drawable is cleared.
     */
    public View.OnLongClickListener startIconLongClickListener;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray a) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts GONE; updateVisibility, called near the end of the constructor, sets the actual
        // state.
        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        // FrameLayout params at the start edge that fill the parent's height.
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.START));

        // Start icon box

        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(
                                        R.layout.design_text_input_start_icon,
                                        this,
                                        false);

        prefixTextView = new AppCompatTextView(getContext(), null);

        // At a large font scale the icon's end margin is set to 0.
        if (ResourceHelper.isFontScaleLarge(getContext())) {
            MarginHelper.setMarginEnd(
                    (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }

        // Clears both listeners and refreshes clickability; startIconLongClickListener is still
        // null here, so each setIconClickable call receives null.
        View.OnLongClickListener longClickListener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        IconHelper.setIconClickable(startIconView, longClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconHelper.setIconClickable(startIconView, null);

        // Each tint attribute is read only when present, so a missing one leaves its field null.
        if (a.hasValue(62)) {
            startIconTintList =
                    ResourceHelper.getColorStateList(
                            getContext(), a, 62);
        }
        if (a.hasValue(63)) {
            startIconTintMode =
                    TintModeParser.parse(
                            a.getInt(63, -1),
                            null);
        }
        // The tints must be read before this block, because setStartIconDrawable applies
        // startIconTintList and startIconTintMode as soon as the drawable is non-null.
        if (a.hasValue(61)) {
            setStartIconDrawable(a.getDrawable(61));
            if (a.hasValue(60)) {
                CharSequence contentDescription = a.getText(60);
                // Compared by reference, so the setter is skipped only when that same CharSequence
                // object is already set.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            // Checkable defaults to true and is only configured when the drawable attribute
            // exists.
            startIconView.setCheckable(a.getBoolean(59, true));
        }

        // Prefix box

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WeakHashMap<View, PropertyAnimator> animatorMap = ViewHelper.animatorMap;
        ViewHelper.AccessibilityImpl.setLiveRegion(prefixTextView, 1);
        // Text appearance comes from index 55 with resource 0 as default; a color at index 56 is
        // set afterwards and so overrides the appearance's color.
        prefixTextView.setTextAppearance(a.getResourceId(55, 0));
        if (a.hasValue(56)) {
            prefixTextView.setTextColor(a.getColorStateList(56));
        }
        CharSequence prefixText = a.getText(54);
        // An empty string stores null here, which hides the prefix view, while prefixTextView
        // still receives the empty text.
        this.prefixText =
                TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        updateVisibility();

        // Add prefix box + start icon box

        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * A non-null drawable is tinted, shown and passed to refreshIconTint; null hides the icon and
     * clears its listeners and content description so nothing stale stays attached.
     */
    @SuppressWarnings("WeakerAccess")
    public final void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            IconHelper.applyIconTint(
                    textInputLayout,
                    startIconView,
                    startIconTintList,
                    startIconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconTint(
                    textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener longClickListener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            IconHelper.setIconClickable(startIconView, longClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconHelper.setIconClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public final void setStartIconVisible(boolean visible) {
        // Does nothing when the icon is already in the requested state, so padding and visibility
        // are recomputed only on a real change; INVISIBLE and GONE both count as hidden.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    /**
     * Example: prefixText "$", suppressed false and icon GONE give row VISIBLE and prefix VISIBLE;
     * with suppressed true both become GONE unless the icon is VISIBLE, which keeps the row shown.
     */
    @SuppressWarnings("WeakerAccess")
    public final void updateVisibility() {

        // If any of the prefix text or start icon views are showing then the frame layout should be
        // visible.
        final boolean aVisibleViewExist =
                (prefixText != null && !suppressed)
                        || (startIconView.getVisibility() == VISIBLE);
        setVisibility(aVisibleViewExist ? VISIBLE : GONE);

        prefixTextView.setVisibility(prefixText != null && !suppressed ? VISIBLE : GONE);
        textInputLayout.o();
    }

    public final void updatePrefixPadding() {
        // Until textInputLayout.y is set there is nothing to copy padding from, so the prefix
        // padding is left as it is.
        if (textInputLayout.y == null) {
            return;
        }
        int newStart;
        // A visible icon already occupies the start edge, so start padding is 0; otherwise the
        // prefix copies textInputLayout.y's start padding.
        if (startIconView.getVisibility() == VISIBLE) {
            newStart = 0; // reset padding
        } else {
            WeakHashMap<View, PropertyAnimator> weakHashMap = ViewHelper.animatorMap;
            newStart = ViewHelper.PaddingImpl.getPaddingStart(textInputLayout.y);
        }
        int newTop = textInputLayout.y.getCompoundPaddingTop();
        // The end padding is a fixed dimension that separates the prefix from whatever follows it.
        int newSpaceBetween =
                getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int newBottom = textInputLayout.y.getCompoundPaddingBottom();
        WeakHashMap<View, PropertyAnimator> animatorMap = ViewHelper.animatorMap;
        // Relative padding, so start and end swap sides in right-to-left layouts; top and bottom
        // match textInputLayout.y's compound padding.
        ViewHelper.PaddingImpl.setPaddingRelative(
                prefixTextView, newStart, newTop, newSpaceBetween, newBottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Refreshing after every measure makes the padding follow changes in textInputLayout.y's
        // padding without another hook.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}
