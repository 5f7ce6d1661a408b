/*
 * Relays a media click with the view it came from, unchanged, to the adapter behind the given day
 * holder, so nested cells can report clicks through the parent adapter's clickItemMedia.
 */
package com.velmelix.igallery.framework.presentation.gallery.adapter

import android.view.View

import com.velmelix.igallery.business.domain.Media

class AdapterMediaDayItemImageClick(private var itemImage: AdapterMediaDay.ItemImage) :
    Function2<Media, View, Unit> {
    override fun invoke(media: Media, itemChildrenTransformation: View) {
        itemImage.adapter.clickItemMedia.invoke(media, itemChildrenTransformation)
    }
}
