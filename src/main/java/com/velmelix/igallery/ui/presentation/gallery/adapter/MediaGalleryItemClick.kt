/*
 * Built for each bound item with its adapter, holder and position. When invoked, it either flips
 * that item's selection, updating the check overlay and telling the adapter, or opens the item
 * through runThrottled with 500 ms.
 */
package com.velmelix.igallery.ui.presentation.gallery.adapter

import app.gallery.adapter.MediaGalleryAdapter
import app.ui.filter.hide
import app.ui.filter.runThrottled
import app.ui.filter.show
import com.velmelix.igallery.model.domain.Media

/**
 * A tap on a gallery item (the tap of AdapterMediaGallery, the Kotlin form of the same adapter):
 * in select mode it toggles the item, otherwise it opens it.
 */
internal class MediaGalleryItemClick(
    private val adapter: MediaGalleryAdapter,
    private val media: Media,
    private val holder: MediaGalleryAdapter.MediaHolder,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (adapter.selectMode) {
            if (media.isSelected) {
                holder.binding.clSelect.hide()
                adapter.clickUnSelected(media)
            } else {
                holder.binding.clSelect.show()
                adapter.clickSelected(media, position)
            }
            // The flag flips only after the adapter call, so clickSelected and clickUnSelected
            // still see the old isSelected value.
            adapter.listMedia[position].isSelected = !media.isSelected
        } else {
            runThrottled(500L) {
                adapter.clickItemMedia(media, holder.itemView)
            }
        }
    }
}
