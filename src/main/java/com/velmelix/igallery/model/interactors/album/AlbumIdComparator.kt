/*
 * Orders albums by idAlbum descending, because o2 is compared against o1.
 */
package com.velmelix.igallery.model.interactors.album

import com.velmelix.igallery.model.domain.Album

class AlbumIdComparator : Comparator<Album>{
    override fun compare(o1: Album?, o2: Album?): Int {
        return compareValues(o2!!.idAlbum, o1!!.idAlbum)
    }
}
