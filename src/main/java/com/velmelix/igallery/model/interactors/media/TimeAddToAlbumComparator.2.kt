package com.velmelix.igallery.model.interactors.media

import com.velmelix.igallery.model.domain.Media

class TimeAddToAlbumComparator : Comparator<Media>{
    override fun compare(p0: Media, p1: Media): Int {
        // Arguments are swapped, so larger timeAddToAlbum sorts first, e.g. 300 before 100.
        return compareValues(p1.timeAddToAlbum,p0.timeAddToAlbum)
    }
}
