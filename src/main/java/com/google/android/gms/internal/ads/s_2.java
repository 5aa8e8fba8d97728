package com.google.android.gms.internal.ads;

import app.calc.ops.DomainChecks;
import evaluation.EvalContext;
import java.math.RoundingMode;
import org.apfloat.Apfloat;
import org.apfloat.ApfloatMath;

/**
 * App helpers left under an R8-obfuscated name. Only the members the engine calls are here
 * (u, p, q); the "utils" helper owns the rest of this class.
 */
public final class s_2 {

    /** Digits dropped from the end of a computed value, where rounding noise sits. */
    private static final long NOISE_DIGITS = 4L;

    private s_2() {
    }

    /**
     * Rounds away the noise of the last digits, so that e.g. √2×√2 gives 2 and lg(1000) gives 3.
     */
    public static Apfloat u(Apfloat value) {
        long precision = value.precision();
        if (value.signum() == 0 || precision == Apfloat.INFINITE) {
            return value;
        }
        if (precision <= NOISE_DIGITS) {
            return new Apfloat(0);
        }
        return ApfloatMath.round(value, precision - NOISE_DIGITS, RoundingMode.HALF_UP);
    }

    /** An angle entered by the user, in radians: converted from degrees unless in radian mode. */
    public static Apfloat p(Apfloat angle, EvalContext context) {
        if (DomainChecks.INSTANCE.isAngleModeEnabled()) {
            return angle;
        }
        return angle.multiply(ApfloatMath.pi(context.getInputPrecision())).divide(new Apfloat(180, context.getInputPrecision()));
    }

    /** A computed angle in radians, in the unit shown to the user: degrees unless in radian mode. */
    public static Apfloat q(Apfloat angle, EvalContext context) {
        if (DomainChecks.INSTANCE.isAngleModeEnabled()) {
            return angle;
        }
        return angle.multiply(new Apfloat(180, context.getInputPrecision())).divide(ApfloatMath.pi(context.getInputPrecision()));
    }
}
