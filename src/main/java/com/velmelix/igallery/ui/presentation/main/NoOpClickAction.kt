/*
 * Click action whose invoke does nothing and returns Unit.
 */
package com.velmelix.igallery.ui.presentation.main

object NoOpClickAction : () -> Unit {
    override fun invoke() = Unit
}
