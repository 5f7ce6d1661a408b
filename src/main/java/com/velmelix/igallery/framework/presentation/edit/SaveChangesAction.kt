package com.velmelix.igallery.framework.presentation.edit

import com.velmelix.igallery.util.DialogUtils
import com.velmelix.iphoto.photoios.iphonegallery.R

/**
 * Shows a confirm dialog whose title comes from R.string.save_change, with an empty message and
 * NoOpAction as its listener. Only the positive button starts saveEditedImage, and nothing is
 * shown without a context.
 */
internal class SaveChangesAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let { context ->
            DialogUtils.showDialogConfirm(
                context = context,
                title = fragment.getString(R.string.save_change),
                listener = NoOpAction,
                onPositive = {
                    try {
                        // An Exception thrown by saveEditedImage is caught and ignored here, so it
                        // does not escape the dialog callback.
                        fragment.saveEditedImage()
                    } catch (e: Exception) {
                    }
                },
                message = "",
            )
        }
    }
}
