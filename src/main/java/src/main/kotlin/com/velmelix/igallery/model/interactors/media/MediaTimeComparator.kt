package com.velmelix.igallery.model.interactors.media

import com.velmelix.igallery.model.domain.Media

// Orders media by the time they were added to the album, newest first.
internal class MediaTimeComparator : Comparator<Media> {
  override fun compare(x: Media, y: Media): Int {
    // Arguments are swapped so a larger timeAddToAlbum sorts first.
    return compareValues(y.timeAddToAlbum, x.timeAddToAlbum)
  }
}
