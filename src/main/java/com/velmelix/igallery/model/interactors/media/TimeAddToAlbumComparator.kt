package com.velmelix.igallery.model.interactors.media

import com.velmelix.igallery.model.domain.Media

// Orders media by time added to the album, newest first
class TimeAddToAlbumComparator: Comparator<Media> {
    /**
     * Arguments are swapped for descending order: timeAddToAlbum 200 sorts before 100.
     */
    override fun compare(first: Media, second: Media): Int {
        return compareValues(second.timeAddToAlbum, first.timeAddToAlbum)
    }
}
