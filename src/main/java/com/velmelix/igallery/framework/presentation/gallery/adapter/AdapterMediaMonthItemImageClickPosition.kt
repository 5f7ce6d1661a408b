/*
 * Tap handler that reports its fixed positionItem to the month adapter's clickPosition callback.
 */
package com.velmelix.igallery.framework.presentation.gallery.adapter

class AdapterMediaMonthItemImageClickPosition(private var itemImage: AdapterMediaMonth.ItemImage, private var positionItem : Int):
    Function0<Unit> {
    override fun invoke() {
        itemImage.adapter.clickPosition.invoke(positionItem)
    }
}
