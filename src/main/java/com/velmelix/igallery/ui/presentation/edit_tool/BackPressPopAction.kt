/*
 * Pops the fragment's parent back stack when invoked, and swallows any exception the pop throws.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

class BackPressPopAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        try {
            fragment.parentFragmentManager.popBackStack()
        } catch (ignored: Exception) {
        }
    }
}
