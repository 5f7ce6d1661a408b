/*
 * Shares every item of the fragment's media list in one send-multiple intent with any MIME type.
 * Each path becomes a content URI through the app's FileProvider authority; a path that fails is
 * skipped, so the share may carry fewer items than the list, or none.
 */
package com.velmelix.igallery.framework.presentation.main

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

internal class SharePathsAction(private val frag: MainFrag) : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        intent.action = "android.intent.action.SEND_MULTIPLE"
        intent.putExtra("android.intent.extra.SUBJECT", "Here are some files.")
        intent.type = "*/*"
        intent.addFlags(1)
        val arrayList = ArrayList<Uri>()
        for (media in frag.mediaList) {
            try {
                val file = File(media.path)
                val publicUri = FileProvider.getUriForFile(frag.requireContext(), "com.velmelix.iphoto.photoios.iphonegallery.provider", file)
                arrayList.add(publicUri)
            } catch (e: Exception) {
            }
        }
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList)
        frag.startActivity(intent)
    }

}
