package app.sync

import com.hsalf.smileyrating.SmileyRating
import com.mivelor.lib.rating.RatingActivity

/**
 * R8 lambda group; kind 6: the rating screen's smiley pick, reported as the star index
 * (rating 1..5 gives 0..4).
 */
class SmileyListener(private val kind: Int, private val host: Any) : SmileyRating.OnSmileySelectedListener {
    override fun onSmileySelected(type: SmileyRating.Type) {
        if (kind == 6) (host as RatingActivity).onStarSelected(type.rating - 1)
    }
}
