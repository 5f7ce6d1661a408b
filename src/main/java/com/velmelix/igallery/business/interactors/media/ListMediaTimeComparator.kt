package com.velmelix.igallery.business.interactors.media

import com.velmelix.igallery.business.domain.Media

// Orders media newest first by the time they were added to their album.
class ListMediaTimeComparator<T> : Comparator<T> {
    /**
     * Arguments are swapped for newest-first order; non-Media elements throw ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues((o2 as Media).timeAddToAlbum, (o1 as Media).timeAddToAlbum)
}
