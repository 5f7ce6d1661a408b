/*
 * Runs after media are deleted. It shows a success toast only if the fragment still has a context,
 * clears the selection, then reloads the media.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.igallery.model.domain.Media
import app.gallery.util.resetJalroNexSelection
import app.ui.filter.showToast
import com.velmelix.iphoto.photoios.iphonegallery.R

internal fun deleteMediaCallback(fragment: JalroNexFragment): (List<Media>) -> Unit =
    {
        fragment.context?.showToast(fragment.getString(R.string.delete_successfully))
        resetJalroNexSelection(fragment)
        fragment.refreshMedia()
    }
