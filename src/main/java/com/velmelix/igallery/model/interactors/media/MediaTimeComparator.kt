package com.velmelix.igallery.model.interactors.media

import com.velmelix.igallery.model.domain.Media

/**
 * Sort by time added to the album, newest first.
 */
internal class MediaTimeComparator : Comparator<Media> {
    override fun compare(o1: Media, o2: Media): Int {
        // Arguments are swapped, so larger timeAddToAlbum sorts first, e.g. 300 before 100.
        return compareValues(o2.timeAddToAlbum, o1.timeAddToAlbum)
    }

}
