/*
 * Replaces the fragment's jalroNexMedia with a delivered media list and writes the list size to
 * the count label; a null list leaves both unchanged.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

import android.util.Log
import com.velmelix.igallery.model.domain.Media

class JalroNexHandler(
    private val fragment: AlbumGalleryFragment,
) : (List<Media>?) -> Unit {
    override fun invoke(jalroNex: List<Media>?) {
        jalroNex?.let {
            // Clearing first means the list holds only the latest delivery.
            fragment.jalroNexMedia.clear()
            fragment.jalroNexMedia.addAll(it)
            fragment.binding.tvSizeJalroNex.text = fragment.jalroNexMedia.size.toString()
            Log.e("TAG", "subscribeObserver albumJalroNex: $it")
        }
    }
}
