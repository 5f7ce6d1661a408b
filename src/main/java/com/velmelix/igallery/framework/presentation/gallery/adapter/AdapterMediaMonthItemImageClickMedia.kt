/*
 * Handles a media click by first reporting positionItem to the adapter's clickPosition, then
 * forwarding the media and view to clickItemMedia. Listeners therefore learn the position before
 * the click.
 */
package com.velmelix.igallery.framework.presentation.gallery.adapter

import android.view.View

import com.velmelix.igallery.business.domain.Media

class AdapterMediaMonthItemImageClickMedia(private var itemImage: AdapterMediaMonth.ItemImage, private var positionItem : Int):
    Function2<Media, View, Unit> {
    override fun invoke(media: Media, itemChildrenTransformation : View) {
       itemImage.adapter.clickPosition.invoke(positionItem)
        itemImage.adapter.clickItemMedia.invoke(media, itemChildrenTransformation)
    }
}
