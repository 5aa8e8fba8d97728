/*
 * Set as RatingSettings.listener to receive the chosen rating, RatingEvent outcomes and size
 * changes.
 */
package app.rating

interface RatingCallback {
    fun onRatingSelected(value: Int)

    fun onEvent(event: RatingEvent)

    fun onSizeChanged(width: Int, height: Int)
}
