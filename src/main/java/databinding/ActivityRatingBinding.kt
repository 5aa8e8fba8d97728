/*
 * Looks up every view of the rating screen once, when the binding is built, and keeps each one in
 * a field. The companion's inflate is the only way to build it: it inflates the layout without a
 * parent and casts the root to FrameLayout, and the fields are then resolved from that root in
 * declaration order. A nested holder does the same for the included star block, searching only
 * inside the root of that include.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.hsalf.smileyrating.SmileyRating
import com.mivelor.calculator.R
import com.mivelor.lib.common.ui.SolidButton

/**
 * View binding of layout activity_rating (the rating screen).
 */
class ActivityRatingBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    /**
     * requireViewById throws if the id is absent, so a layout that lacks any of these views fails
     * while the binding is built, not on first use.
     */
    val ratingDialogCard: CardView = rootView.requireViewById(R.id.rating_dialog_card)
    val ratingDialogFg: View = rootView.requireViewById(R.id.rating_dialog_fg)
    val ratingDialogBg: View = rootView.requireViewById(R.id.rating_dialog_bg)
    val header: View = rootView.requireViewById(R.id.header)
    val body: View = rootView.requireViewById(R.id.body)
    val footer: View = rootView.requireViewById(R.id.footer)
    val ratingHead: View = rootView.requireViewById(R.id.rating_head)
    val ratingIcon: ImageView = rootView.requireViewById(R.id.rating_icon)
    val ratingCloseButton: View = rootView.requireViewById(R.id.rating_close_button)
    val ratingCloseIcon: ImageView = rootView.requireViewById(R.id.rating_close_icon)
    val ratingMessage: TextView = rootView.requireViewById(R.id.rating_message)
    val defaultRating: View = rootView.requireViewById(R.id.default_rating)
    val smileyRating: SmileyRating = rootView.requireViewById(R.id.smiley_rating)
    val ratingButton: SolidButton = rootView.requireViewById(R.id.rating_button)
    /**
     * The include's root is found in the screen first and handed to IncludeStars, which resolves
     * its own views beneath it.
     */
    val includeStars = IncludeStars(rootView.requireViewById(R.id.include_stars))

    /**
     * Returns the FrameLayout type, so callers need no cast to use it as one.
     */
    override fun getRoot(): FrameLayout = rootView

    /**
     * It holds three rows of five numbered views each (empty, solid and ripple), plus the
     * container of each row.
     */
    class IncludeStars(root: View) {
        val ratingEmptyStars: View = root.requireViewById(R.id.rating_empty_stars)
        val ratingSolidStars: View = root.requireViewById(R.id.rating_solid_stars)
        val ratingRipples: View = root.requireViewById(R.id.rating_ripples)
        val ratingEmpty1: View = root.requireViewById(R.id.rating_empty_1)
        val ratingEmpty2: View = root.requireViewById(R.id.rating_empty_2)
        val ratingEmpty3: View = root.requireViewById(R.id.rating_empty_3)
        val ratingEmpty4: View = root.requireViewById(R.id.rating_empty_4)
        val ratingEmpty5: View = root.requireViewById(R.id.rating_empty_5)
        val ratingSolid1: View = root.requireViewById(R.id.rating_solid_1)
        val ratingSolid2: View = root.requireViewById(R.id.rating_solid_2)
        val ratingSolid3: View = root.requireViewById(R.id.rating_solid_3)
        val ratingSolid4: View = root.requireViewById(R.id.rating_solid_4)
        val ratingSolid5: View = root.requireViewById(R.id.rating_solid_5)
        val ratingRipple1: View = root.requireViewById(R.id.rating_ripple_1)
        val ratingRipple2: View = root.requireViewById(R.id.rating_ripple_2)
        val ratingRipple3: View = root.requireViewById(R.id.rating_ripple_3)
        val ratingRipple4: View = root.requireViewById(R.id.rating_ripple_4)
        val ratingRipple5: View = root.requireViewById(R.id.rating_ripple_5)
    }

    /**
     * Inflated with a null parent and attachToRoot false, so the caller must attach the returned
     * root itself.
     */
    companion object {
        /**
         * This lets Java callers call inflate on the class without going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRatingBinding =
            ActivityRatingBinding(inflater.inflate(R.layout.activity_rating, null, false) as FrameLayout)
    }
}
