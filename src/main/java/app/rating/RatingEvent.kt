/*
 * Outcomes passed to RatingCallback.onEvent by the rating dialog and in-app review steps.
 */
package app.rating

enum class RatingEvent {
    IAR_CANDIDATE,
    FEEDBACK,
    CANCEL,
    ERROR,
    IAR_SUCC,
    IAR_SKIP,
}
