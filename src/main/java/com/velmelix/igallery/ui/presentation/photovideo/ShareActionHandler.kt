/*
 * Shares the viewed media file through the system chooser, using a FileProvider content URI and an
 * image or video MIME type.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

class ShareActionHandler(private val fragment: PhotoVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("View${fragment.mediaTypeName}_Share_tap")

        fragment.photoVideoAdapter.getMedia(fragment.selectedPosition)?.let { media ->
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                val file = File(media.path)
                // If the file is missing the action ends silently, with only the tap logged.
                if (file.exists()) {
                    // The authority must match a FileProvider declared by the app, and the path
                    // must lie within its configured roots. Otherwise getUriForFile throws, and
                    // the catch below ends the share without feedback.
                    val uri = FileProvider.getUriForFile(
                        fragment.requireContext(),
                        "com.velmelix.iphoto.photoios.iphonegallery.provider",
                        File(media.path)
                    )
                    // 2 marks an image; anything else is shared as a video
                    if (media.isImage == 2) {
                        shareIntent.setType("image/*")
                    } else shareIntent.setType("video/*")
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
                    fragment.startActivity(Intent.createChooser(shareIntent, "Share File"))
                }
            } catch (e: Exception) {
            }
        }
    }
}
