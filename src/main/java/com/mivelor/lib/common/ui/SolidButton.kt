/*
 * Builds a button as a LinearLayout that inflates R.layout.inflate_solid_button into itself and
 * works through a ve binding. The binding's v is used as the clickable, tinted LinearLayout and
 * its w as the SemiBoldTextView label. Four colour ints, taken from XML or theme defaults in init,
 * hold the enabled and disabled looks. setEnabled picks the matching pair and applies it, while
 * each colour setter stores its value and repaints only when its state is current. Clicks are
 * routed to the inner layout, and background tint goes through applyColorFilter with SRC_IN.
 */
package com.mivelor.lib.common.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.android.gms.internal.ads.ve
import com.mivelor.calculator.R
import com.mivelor.lib.common.ui.typeface.SemiBoldTextView
import androidx.viewbinding.ViewBindings
import commonlib.CommonLibrary
import app.util2.CalcUtils
import app.ui2.setTextColorRes
import app.ui2.tintBackground

class SolidButton(context: Context, attributeSet: AttributeSet?) : LinearLayout(
    context,
    attributeSet,
    0,
    0
) {

    private val binding: ve = run {
        // Inflated without attaching, then added explicitly so the view becomes this layout's
        // child before the binding is built.
        val view = LayoutInflater.from(context).inflate(
            R.layout.inflate_solid_button,
            this,
            false
        )
        addView(view)
        // Throws with the resource name if the layout has no R.id.text child, so a broken layout
        // fails at construction.
        val textView = ViewBindings.findChildViewById<SemiBoldTextView>(view, R.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
            )
        ve(view as LinearLayout, 7, textView)
    }

    /**
     * The setter pushes each value to the label; the initial empty string is never pushed.
     */
    var text: String = ""
        set(value) {
            field = value
            (binding.w as SemiBoldTextView).text = value
        }

    /**
     * These colour fields are declared before the init block, so their 0 initialisers run first
     * and init then overwrites them.
     */
    @ColorInt
    private var enabledBackgroundColor = 0

    @ColorInt
    private var enabledTextColor = 0

    @ColorInt
    private var disabledBackgroundColor = 0

    @ColorInt
    private var disabledTextColor = 0

    /**
     * Mirrors the enabled state so the colour setters can tell which pair is currently shown.
     */
    private var enabled = true

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The outer listener is cleared and the listener goes to the inner layout, which is the
        // view that setEnabled enables or disables.
        super.setOnClickListener(null)
        (binding.v as LinearLayout).setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.enabled = enabled
        (binding.v as LinearLayout).isEnabled = enabled
        // Uses the stored colour ints, so colours changed through the setters while in the other
        // state take effect here.
        applyColorFilter(
            binding.v as LinearLayout,
            if (enabled) enabledBackgroundColor else disabledBackgroundColor
        )
        (binding.w as SemiBoldTextView).setTextColor(if (enabled) enabledTextColor else disabledTextColor)
    }

    fun setText(@StringRes resId: Int) {
        text = context.getString(resId)
    }

    fun setDisabledBackgroundColor(@ColorRes id: Int) {
        // Stored as a resolved int for later setEnabled calls; it is painted at once only while
        // the button is disabled, using the resource id.
        disabledBackgroundColor = CalcUtils.getThemeColor(context, id)
        if (!enabled) {
            (binding.v as LinearLayout).tintBackground(id)
        }
    }

    fun setDisabledTextColor(@ColorRes id: Int) {
        disabledTextColor = CalcUtils.getThemeColor(context, id)
        if (!enabled) {
            (binding.w as SemiBoldTextView).setTextColorRes(id)
        }
    }

    fun setEnabledBackgroundColor(@ColorRes id: Int) {
        enabledBackgroundColor = CalcUtils.getThemeColor(context, id)
        if (enabled) {
            (binding.v as LinearLayout).tintBackground(id)
        }
    }

    fun setEnabledTextColor(@ColorRes id: Int) {
        enabledTextColor = CalcUtils.getThemeColor(context, id)
        if (enabled) {
            (binding.w as SemiBoldTextView).setTextColorRes(id)
        }
    }

    init {
        // Transparent outer background so only the inner ripple drawable shows.
        setBackgroundColor(context.getColor(R.color.transparent))
        val attrs: TypedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.SolidButton,
            0,
            0
        )
        try {
            // XML attributes give colour ints directly; the fallbacks are theme-resolved
            // resources, and the enabled background defaults to
            // CommonLibrary.instance.highlightColor.
            enabledBackgroundColor =
                attrs.getColor(4, CalcUtils.getThemeColor(context, CommonLibrary.instance.highlightColor))
            enabledTextColor = attrs.getColor(5, CalcUtils.getThemeColor(context, R.color.white))
            disabledBackgroundColor = attrs.getColor(
                2,
                CalcUtils.getThemeColor(context, R.color.md_blue_grey_100)
            )
            disabledTextColor =
                attrs.getColor(3, CalcUtils.getThemeColor(context, R.color.white))
            (binding.w as SemiBoldTextView).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                attrs.getDimension(
                    7,
                    context.resources.getDimension(R.dimen.text_size_16)
                )
            )
            // An id of 0 means the attribute is absent, and the text then stays empty.
            val resourceId = attrs.getResourceId(1, 0)
            if (resourceId != 0) {
                text = context.getString(resourceId)
            }
            // Picks the rounded or square ripple background; this must come before
            // applyColorFilter, which tints the current background.
            if (attrs.getBoolean(6, false)) {
                (binding.v as LinearLayout).setBackgroundResource(R.drawable.ripple_base_solid_button_rounded)
            } else {
                (binding.v as LinearLayout).setBackgroundResource(R.drawable.ripple_base_solid_button)
            }
            // The initial state defaults to enabled; this sets the flag and applies the matching
            // colour pair without calling setEnabled.
            if (attrs.getBoolean(0, true)) {
                enabled = true
                applyColorFilter(binding.v as LinearLayout, enabledBackgroundColor)
                (binding.w as SemiBoldTextView).setTextColor(enabledTextColor)
            } else {
                enabled = false
                applyColorFilter(binding.v as LinearLayout, disabledBackgroundColor)
                (binding.w as SemiBoldTextView).setTextColor(disabledTextColor)
            }
        } finally {
            attrs.recycle()
        }
    }

    companion object {

        @JvmStatic
        fun applyColorFilter(view: LinearLayout, @ColorInt color: Int) {
            // API 29 and later use BlendModeColorFilter and older versions use PorterDuff. In both
            // cases SRC_IN keeps the drawable's shape and alpha and replaces its colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                view.background.colorFilter = BlendModeColorFilter(
                    color,
                    BlendMode.SRC_IN
                )
            } else {
                view.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
