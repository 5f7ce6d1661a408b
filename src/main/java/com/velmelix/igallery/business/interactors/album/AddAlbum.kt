/*
 * Picks an album name that no stored album already has, asking the album cache data source how
 * many albums carry each candidate name and bumping a counter until that count is zero; the loop
 * has no upper bound.
 */
package com.velmelix.igallery.business.interactors.album

import com.velmelix.igallery.business.data.cache.abstraction.AlbumCacheDataSource

/**
 * - use [getUniqueName] to get a unique album name
 */
class AddAlbum constructor(
    private val albumCacheDataSource: AlbumCacheDataSource,
) {
    suspend fun getUniqueName(name: String): String {
        if (name.isEmpty()) {
            var number = 1

            var album = "Album 01"
            while (true) {
                if (albumCacheDataSource.countByName(album) > 0) {
                    // Example: with "Album 01" taken, this first sets "Album 01" again, which is
                    // checked once more before "Album 02" is tried.
                    album = "Album 0$number"
                    number++
                } else
                    break
            }
            return album
        } else {
            var number = 1

            var album = name
            while (true) {
                if (albumCacheDataSource.countByName(album) > 0) {
                    // Example: with "Trip" taken, this tries "Trip(1)", then "Trip(2)", with no
                    // space before the bracket.
                    album = "$name($number)"
                    number++
                } else {
                    break
                }
            }
            return album
        }
    }
}
