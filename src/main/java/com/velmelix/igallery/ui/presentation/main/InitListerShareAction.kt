/*
 * Shares every gallery media file at once. Each path becomes a content URI through the app's
 * FileProvider authority, and all the URIs go into one multi-send intent that grants read
 * permission to the receiver.
 */
package com.velmelix.igallery.ui.presentation.main

import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

internal class InitListerShareAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT, "Here are some files."
        )
        shareIntent.type = "*/*"
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val files = ArrayList<Uri>()
        for (item in fragment.galleryMedia) {
            // getUriForFile throws for a path outside the provider's roots, and such items are
            // left out. An empty list still launches the share.
            try {
                val uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "com.velmelix.iphoto.photoios.iphonegallery.provider", File(item.path)
                )
                files.add(uri)
            } catch (e: Exception) {
                // files that cannot be shared are skipped
            }
        }

        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
        fragment.startActivity(shareIntent)
    }
}
