/*
 * A click action bound to one folder item. Items whose helper type is not ALBUM go to the
 * adapter's onClick, and ALBUM items trigger onAddAlbum.
 */
package com.velmelix.igallery.ui.presentation.select.adapter

import com.velmelix.igallery.model.domain.Folder

class FolderAdapterViewHolderBindLambda(private val adapter: FolderAdapter, private val item: Folder) :
    Function0<Unit> {
    override fun invoke() {
        if(item.listHelper.type != HELPER.ALBUM){
            // When no click callback is set, the click is ignored.
            if(adapter.onClick != null) {
                adapter.onClick!!(item)
            }}
        else {
            adapter.onAddAlbum!!()
        }
    }
}
