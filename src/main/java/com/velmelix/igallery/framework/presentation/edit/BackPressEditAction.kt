/*
 * Pops the parent fragment manager's back stack, and any exception it throws is caught and
 * ignored.
 */
package com.velmelix.igallery.framework.presentation.edit

internal class BackPressEditAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        try {
            fragment.parentFragmentManager.popBackStack()
        } catch (e: Exception) {
        }
    }
}
