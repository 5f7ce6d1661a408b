/*
 * A zero-argument callable built from a folder view holder and a folder. invoke hands off to
 * doInvoke, which throws a NullPointerException on every call.
 */
package com.velmelix.igallery.framework.presentation.select.adapter

import com.velmelix.igallery.business.domain.Folder
import app.gallery.framework.presentation.ui.select.adapter.FolderViewHolder

internal class FolderViewHolderBindLambda(owner: FolderViewHolder, private val item: Folder) :
    Function0<Unit> {
    private val ownerHolder: FolderViewHolder? = null
    override fun invoke() {
        doInvoke()
    }

    // The holder reference is never set, so this always fails.
    private fun doInvoke() {
        throw NullPointerException()
    }
}
