// Stand-in for androidx.cardview's package-private CardViewDelegate (renamed here): only the
// members that app/util2/CalcUtils.kt uses.
package app.card

import android.graphics.drawable.Drawable
import androidx.cardview.widget.CardView

class CardDelegate(val cardView: CardView, val background: Drawable?) {
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        cardView.setPadding(left, top, right, bottom)
    }
}
