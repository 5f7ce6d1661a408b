/*
 * Runs after media are moved. It shows a success toast only when a context exists, clears the
 * selection, then reloads the media.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.igallery.model.domain.Media
import app.gallery.util.resetJalroNexSelection
import app.ui.filter.showToast
import com.velmelix.iphoto.photoios.iphonegallery.R

internal fun moveMediaCallback(fragment: JalroNexFragment): (List<Media>) -> Unit =
    {
        fragment.context?.showToast(fragment.getString(R.string.moving_successful))
        resetJalroNexSelection(fragment)
        fragment.refreshMedia()
    }
