/*
 * Each wrapper returns whatever ViewEffects returns and adds nothing of its own, so behaviour
 * changes belong in ViewEffects.
 */
package app.ui.filter

import android.view.View

// Kotlin callers use these helpers as extensions; each hands on to ViewEffects' static of the same name.

fun View.hide() = ViewEffects.hide(this)

fun View.show() = ViewEffects.show(this)

fun View.makeInvisible() = ViewEffects.makeInvisible(this)

fun View.fadeIn() = ViewEffects.fadeIn(this)

fun View.fadeOut() = ViewEffects.fadeOut(this)

fun View.spin() = ViewEffects.spin(this)

/**
 * Without a delay argument the throttle window is 500 ms; for example, setDebouncedClick { } uses
 * 500.
 */
fun View.setDebouncedClick(delay: Long = 500, onClick: () -> Unit) = ViewEffects.setDebouncedClick(this, delay, onClick)

fun View.setGlobalDebouncedClick(delay: Long = 500, action: () -> Unit) = ViewEffects.setGlobalDebouncedClick(this, delay, action)

fun View.setScaleOnPressTouch(delay: Long = 500, action: () -> Unit) = ViewEffects.setScaleOnPressTouch(this, delay, action)

/**
 * Has no receiver: it throttles a plain action, with the same 500 ms default.
 */
fun runThrottled(delay: Long = 500, action: () -> Unit) = ViewEffects.runThrottled(delay, action)
