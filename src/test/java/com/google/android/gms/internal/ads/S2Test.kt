/*
 * Checks s_2.u and s_2.A on 36-digit Apfloat values. u of the base-10 logarithm of 1000 is
 * expected to be the integer 3. A's strings are expected for 2/3, 1234567.5 and -0.0000001 at
 * given place counts.
 */
package com.google.android.gms.internal.ads

import org.apfloat.Apfloat
import org.apfloat.ApfloatMath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class S2Test {

    @Test
    fun roundingNoiseVanishes() {
        // lg(1000) at 36 digits is 2.999…9; the tan domain check needs the integer.
        val lg = ApfloatMath.log(Apfloat("1000", 36), Apfloat("10", 36))
        assertTrue(s_2.u(lg).isInteger)
        assertEquals(Apfloat(3), s_2.u(lg))
    }

    @Test
    fun plainTextIsRoundedToThePlaces() {
        assertEquals("0.67", s_2.A(Apfloat("2", 36).divide(Apfloat("3", 36)), 2L))
        assertEquals("1234567.5", s_2.A(Apfloat("1234567.5", 36), 10L))
        // A tiny negative value is expected as "0", with no minus sign.
        assertEquals("0", s_2.A(Apfloat("-0.0000001", 36), 2L))
    }
}
