/*
 * Callers implement both methods; numberRate in onRate carries the chosen rating as an Int.
 */
package app.rating.dialog

/**
 * What the rating dialog and the rating panel report: a close without rating, or the rating sent
 * with the rate button.
 */
interface DialogNewInterface {
    fun onCancel()
    fun onRate(numberRate: Int)
}
