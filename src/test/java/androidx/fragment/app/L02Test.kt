/*
 * Robolectric tests of l0_2. The first expects the context returned for true to carry
 * UI_MODE_NIGHT_YES. Starting from that dark context, it expects the one for false to carry
 * UI_MODE_NIGHT_NO. The second expects 6 for "= 1,234" with 2 and 7.
 */
package androidx.fragment.app

import android.content.res.Configuration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class L02Test {

    @Test
    fun nightModeContextFollowsTheDarkThemeFlag() {
        val context = RuntimeEnvironment.getApplication()
        val dark = l0_2.f(context, true)
        // Only the night bits of uiMode are compared, so other mode bits may differ.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val light = l0_2.f(dark, false)
        assertEquals(Configuration.UI_MODE_NIGHT_NO, light.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun digitOffsetSkipsGroupingCommas() {
        // "1,234|": four digits after the number's start at 2.
        assertEquals(6, l0_2.m("= 1,234", 2, 7))
    }
}
