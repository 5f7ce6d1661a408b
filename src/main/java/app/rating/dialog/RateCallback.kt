/*
 * Implement a to follow the current star count while the user taps.
 */
package app.rating.dialog

/**
 * Told the star count (1 to 5) each time a star is tapped, before the rate button is pressed.
 */
interface RateCallback {
    fun a(rate: Int)
}
