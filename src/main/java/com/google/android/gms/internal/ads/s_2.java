package com.google.android.gms.internal.ads;

import kotlin.ResultKt;

/**
 * Kotlin runtime helpers merged by R8 under this name (only the member the start-up path calls).
 */
public final class s_2 {

    /** kotlin.ResultKt.createFailure: wraps the error as a failed Result value; never throws. */
    public static Object t(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
