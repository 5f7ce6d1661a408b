/*
 * Finds an album name that the cache data source reports no albums for. It calls countAlbumsByName
 * on each candidate until one returns zero. An empty input starts from a numbered default name
 * instead of the given one.
 */
package album.cache

import app.data.cache.source.AlbumCacheDataSource

class AddAlbum(private val albumCacheDataSource: AlbumCacheDataSource){
    suspend fun getUniqueName(name: String): String {
        var newName: String
        var count: Int

        if(name.isEmpty()){
            count = 1
            newName = "Album 01"
            while (albumCacheDataSource.countAlbumsByName(newName) > 0){
                newName = "Album 0$count"
                count++
            }
        }else{
            count = 1
            newName = name
            // Each retry appends the next counter to the original name, not to the last candidate:
            // if "Trip" and "Trip(1)" are taken, the candidates run Trip, Trip(1), Trip(2), and
            // "Trip(2)" is returned.
            while (albumCacheDataSource.countAlbumsByName(newName) > 0){
                newName = "$name($count)"
                count++
            }
        }
        return newName
    }
}
