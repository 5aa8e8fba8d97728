package commonlib

import android.content.Context
import android.graphics.Typeface
import app.ui2.FontWeight
import style.FontColor

/**
 * What the shared UI library takes from the app at start-up: its context, the highlight colour,
 * a typeface per font weight and a colour per font colour.
 */
class CommonLibrary {
    lateinit var context: Context

    /** a colour resource id */
    var highlightColor: Int = 0

    val typefaces = LinkedHashMap<FontWeight, Typeface>()

    val fontColors = LinkedHashMap<FontColor, Int>()

    companion object {
        lateinit var instance: CommonLibrary
    }
}
