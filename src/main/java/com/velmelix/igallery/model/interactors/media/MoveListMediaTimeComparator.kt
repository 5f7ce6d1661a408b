/*
 * Orders media newest-first by timeAddToAlbum by swapping the arguments; e.g. times 9 and 5 sort 9
 * first.
 */
package com.velmelix.igallery.model.interactors.media

import com.velmelix.igallery.model.domain.Media

class MoveListMediaTimeComparator : Comparator<Media> {
    override fun compare(o1: Media, o2: Media): Int {
        return compareValues(o2.timeAddToAlbum,o1.timeAddToAlbum)
    }
}
