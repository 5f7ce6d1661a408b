/*
 * Shares the given media file through the system chooser as an ACTION_SEND stream with fixed
 * subject and text. A null media only logs the tap, and the file must exist at media.path or
 * nothing is sent. Any exception while building or starting the intent is caught and ignored, so
 * failure is silent.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.velmelix.igallery.model.domain.Media
import java.io.File

class ShareMediaAction(
    private val fragment: PhotoVideoGalleryFragNew,
    private val media: Media?
): () -> Unit{
    override fun invoke() {
        fragment.also { f ->
            f.logEvent("View${f.mediaTypeLabel}_Share_tap")

            media?.let {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    val imageLocation = File(media.path)
                    if (imageLocation.exists()) {
                        // FileProvider turns the file into a content URI under this authority; it
                        // throws if no provider with that authority covers the path, and the catch
                        // below absorbs that.
                        val uri: Uri = FileProvider.getUriForFile(
                            f.requireContext(),
                            "com.velmelix.iphoto.photoios.iphonegallery.provider",
                            imageLocation
                        )
                        if (media.isImage == 2) {
                            shareIntent.type = "image/*"
                        } else {
                            shareIntent.type = "video/*"
                        }
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
                        f.startActivity(Intent.createChooser(shareIntent, "Share File"))
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
