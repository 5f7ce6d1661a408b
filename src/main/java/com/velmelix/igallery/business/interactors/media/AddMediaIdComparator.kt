package com.velmelix.igallery.business.interactors.media

import com.velmelix.igallery.business.domain.Media

/**
 * Sorts Media by descending id, since it compares o2's id with o1's; ids 3 and 8 put 8 first.
 */
class AddMediaIdComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val mediaId1 = (o2 as Media).id
        val mediaId2 = (o1 as Media).id
        return compareValues(mediaId1, mediaId2)
    }
}
