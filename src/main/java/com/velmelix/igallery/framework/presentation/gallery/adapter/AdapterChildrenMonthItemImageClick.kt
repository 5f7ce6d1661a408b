/*
 * Tap handler for a month image cell that forwards its stored media and the holder's itemView to
 * the adapter's clickItemMedia callback.
 */
package com.velmelix.igallery.framework.presentation.gallery.adapter

import com.velmelix.igallery.business.domain.Media

class AdapterChildrenMonthItemImageClick(var itemImage: AdapterChildrenMonth.ItemImage,var item : Media):
    Function0<Unit> {
    override fun invoke() {
        itemImage.adapter.clickItemMedia.invoke(item, itemImage.itemView)
    }
}
