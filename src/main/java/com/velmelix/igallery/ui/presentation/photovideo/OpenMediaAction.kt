package com.velmelix.igallery.ui.presentation.photovideo

import android.content.Intent
import android.net.Uri
import com.velmelix.igallery.model.domain.Media

class OpenMediaAction(private val media: Media, private val fragment: PhotoVideoGalleryFragNew): () -> Unit{
    override fun invoke() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(Uri.parse(media.uri), if (media.isImage == 2) "image/*" else "video/*")
        fragment.startActivity(intent)
    }
}
