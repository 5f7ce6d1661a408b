/*
 * Sorts media by descending id, and a null argument throws; addMediaNew uses it to pick the
 * highest-id row.
 */
package com.velmelix.igallery.model.interactors.media

import com.velmelix.igallery.model.domain.Media

class AddMediaNewIdComparator : Comparator<Media> {
    override fun compare(p0: Media?, p1: Media?): Int {
        return p1!!.id.compareTo(p0!!.id)
    }
}
