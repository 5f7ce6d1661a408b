package com.velmelix.igallery.framework.presentation.edit

/**
 * Delegates to the fragment's resetEdit and adds no logic of its own.
 */
internal class ResetEditAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.resetEdit()
    }
}
