package com.google.android.gms.internal.ads

import analytics.AppSettings
import analytics.HapticToggleObserver
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import app.calc.ops.DomainChecks
import app.calc.ops.MathConstants
import app.events.TaskCallback
import app.ui.HapticTouchListener
import evaluation.EvalContext
import org.apfloat.Apfloat
import org.apfloat.ApfloatMath
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The app's own static helpers that R8 merged under this name (it has nothing to do with ads);
 * callers use it as it is.
 */
object s_2 {

    /** `runCatching` failure value (kotlin's createFailure): the caller keeps or drops it. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun t(exception: Throwable): Any = createFailure(exception)

    /** Debug log of the in-app review flow. */
    @JvmStatic
    fun F(message: String) {
        Log.d(IAR_TAG, message)
    }

    @JvmStatic
    fun F(throwable: Throwable?) {
        Log.d(IAR_TAG, throwable.toString(), throwable)
    }

    /**
     * Drops the rounding noise of a computed value: its last two digits of precision are rounded
     * away, so 2.999…9 becomes 3 and 0.4999…98 becomes 0.5.
     */
    @JvmStatic
    fun u(value: Apfloat): Apfloat {
        val precision = value.precision()
        if (value.signum() == 0 || precision == Apfloat.INFINITE || precision <= NOISE_DIGITS) {
            return value
        }
        return ApfloatMath.round(value, precision - NOISE_DIGITS, RoundingMode.HALF_UP)
    }

    /** Angle argument in radians: converted from degrees unless radian mode is on. */
    @JvmStatic
    fun p(angle: Apfloat, evaluationContext: EvalContext): Apfloat {
        if (DomainChecks.isAngleModeEnabled()) {
            return angle
        }
        return angle.multiply(MathConstants.PI.evaluate(evaluationContext))
            .divide(Apfloat(180, evaluationContext.inputPrecision))
    }

    /** Angle result in the current mode: converted from radians to degrees unless radian mode is on. */
    @JvmStatic
    fun q(angle: Apfloat, evaluationContext: EvalContext): Apfloat {
        if (DomainChecks.isAngleModeEnabled()) {
            return angle
        }
        return angle.multiply(Apfloat(180, evaluationContext.inputPrecision))
            .divide(MathConstants.PI.evaluate(evaluationContext))
    }

    /** Plain decimal text (no exponent, no grouping) rounded half up to at most [places] fraction digits. */
    @JvmStatic
    fun A(value: Apfloat, places: Long): String {
        return BigDecimal(value.toString(true))
            .setScale(places.toInt(), RoundingMode.HALF_UP)
            .stripTrailingZeros()
            .toPlainString()
    }

    @JvmStatic
    fun A(value: Apfloat, places: Int): String = A(value, places.toLong())

    @JvmStatic
    fun s(builder: AlertDialog.Builder, setup: (AlertDialog.Builder) -> Unit): AlertDialog {
        setup(builder)
        return builder.create()
    }

    /** Haptic feedback of the listed key views follows the haptic setting. */
    @JvmStatic
    fun C(owner: LifecycleOwner, buttons: List<View>) {
        AppSettings.hapticOnLivePref.observe(owner, HapticToggleObserver(buttons))
    }

    /** Every key of a new keypad gives haptic feedback when touched. */
    @JvmStatic
    fun H(keypad: ViewGroup) {
        for (index in 0 until keypad.childCount) {
            keypad.getChildAt(index).setOnTouchListener(HapticTouchListener())
        }
    }

    /** Keypad of a converter screen: haptic touch on every key, and key sound and haptics following the settings. */
    @JvmStatic
    fun D(owner: LifecycleOwner, keypad: ViewGroup) {
        H(keypad)
        val buttons = ArrayList<View>()
        for (index in 0 until keypad.childCount) {
            buttons.add(keypad.getChildAt(index))
        }
        AppSettings.soundOnLivePref.observe(owner, TaskCallback(3, buttons))
        C(owner, buttons)
    }

    private const val IAR_TAG = "InAppReview"
    private const val NOISE_DIGITS = 2L
}
