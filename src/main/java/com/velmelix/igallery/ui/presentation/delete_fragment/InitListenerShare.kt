/*
 * Shares every selected media file in one ACTION_SEND_MULTIPLE intent through a system chooser,
 * and does nothing when the fragment has no context. Each path in
 * ChildrenDeleteAdapter.selectedMedia becomes a content URI through the app's FileProvider
 * authority. The read-grant flag lets the receiving app open those URIs.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import android.content.Intent
import android.net.Uri
import android.os.TransactionTooLargeException
import androidx.core.content.FileProvider
import app.jalronex.children.ChildrenDeleteAdapter
import java.io.File

class InitListenerShare(private val fragment: JalroNexFragment) {
    operator fun invoke() {
        fragment.logEvent("JalroNexFragment_Share_tap")
        val context = fragment.context
        if (context != null) {
            val uris: ArrayList<Uri> = arrayListOf()

            // With an empty selection, the intent still goes out with an empty stream list.
            for (item in ChildrenDeleteAdapter.selectedMedia.values) {
                uris.add(
                    FileProvider.getUriForFile(
                        fragment.requireContext(),
                        "com.velmelix.iphoto.photoios.iphonegallery.provider",
                        File(item.path)
                    )
                )
            }

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                type = "*/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }
            try {
                // A null from resolveActivity means no app handles the intent, so the chooser is
                // skipped without notice.
                if (shareIntent.resolveActivity(context.packageManager) != null) {
                    fragment.startActivity(Intent.createChooser(shareIntent, "Share"))
                }
            } catch (ex: RuntimeException) {
                // A too large share payload is ignored
                if (ex.cause is TransactionTooLargeException) {
                }
            }
        }

    }

}
