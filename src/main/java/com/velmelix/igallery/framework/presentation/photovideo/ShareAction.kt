/*
 * Shares the media at the fragment's pending position through the system chooser, exposing the
 * file through a FileProvider content URI.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

internal class ShareAction(private val fragment: PhotoVideoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.logEvent("View" + fragment.mediaType + "_Share_tap")

        fragment.photoVideoAdapter.getItem(fragment.pendingPosition)?.let {
            try {
                Intent(Intent.ACTION_SEND).apply {
                    // If the file is missing, or there is no item at the position, no chooser is
                    // shown.
                    if (File(it.path).exists()
                    ) {
                        val data = FileProvider.getUriForFile(
                            fragment.requireContext(),
                            "com.velmelix.iphoto.photoios.iphonegallery", File(it.path)
                        )
                        type = if (it.isImage == 2) "image/*" else "video/*"
                        putExtra(Intent.EXTRA_STREAM, data)
                        putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
                        putExtra(Intent.EXTRA_TEXT, "Sharing File...")
                        // The chooser is started inside apply, so it carries the type and extras
                        // set just above.
                        fragment.startActivity(Intent.createChooser(this, "Share File"))
                    }
                }
            } catch (e: Exception) {
                // Sharing failures are ignored
            }
        }
    }
}
