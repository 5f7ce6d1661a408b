/*
 * Shares each selected file. Every path in the adapter's selection becomes a content URI through
 * the app's FileProvider, and all of them go in one ACTION_SEND_MULTIPLE chooser. Nothing happens
 * without a context or when no app resolves the intent.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

import android.content.Intent
import android.net.Uri
import android.os.TransactionTooLargeException
import androidx.core.content.FileProvider
import com.gallery.app.ui.screens.jalronex.adapter.ChildrenJalroNexAdapter
import java.io.File

class ShareAction(private val fragment: JalroNexFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("JalroNexFragment_Share_tap")
        fragment.context?.let { context ->
            val imageUris = arrayListOf<Uri?>()

            // With no selection the stream list is empty, and the chooser still opens if a handler
            // resolves.
            for (file in ChildrenJalroNexAdapter.hashMapSelect.values) {
                imageUris.add(
                    FileProvider.getUriForFile(
                        fragment.requireContext(),
                        "com.velmelix.iphoto.photoios.iphonegallery.provider",
                        File(file.path)
                    )
                )
            }
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                type = "*/*"
                // Grants the receiving app temporary read access to the URIs carried in the
                // intent.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
            }
            try {
                if (shareIntent.resolveActivity(context.packageManager) != null) {
                    fragment.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "Share"
                        )
                    )
                }
            } catch (ex: RuntimeException) {
                // A long URI list can exceed the binder transaction limit. Any RuntimeException
                // from startActivity is caught here, and no branch acts on it.
                if (ex.cause is TransactionTooLargeException) {

                }
            }


        }

    }
}
