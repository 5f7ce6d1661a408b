/*
 * Function object that passes the media it receives to the parent adapter's onClickNext, keeping
 * no state of its own.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment.adapter

import app.jalronex.children.ParentJalroNexAdapter
import com.velmelix.igallery.model.domain.Media

class ItemParentNextListener(
    private val parent: ParentJalroNexAdapter
) : (Media) -> Unit {
    override fun invoke(it: Media) {
        parent.onClickNext(it)
    }
}
