/*
 * Returns the first candidate name whose countAlbumsByName result in the cache is zero. It uses
 * the given name, or a numbered default when the name is empty. Each candidate costs one
 * suspending query.
 */
package album.cache

import app.data.cache.source.AlbumCacheDataSource

class UpdateAlbum(private val albumCacheDataSource: AlbumCacheDataSource){
    suspend fun getUniqueName2(name: String): String {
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
            // The suffix is always built from the untouched input: "Home" taken once yields
            // "Home(1)", and "Home(1)" taken too yields "Home(2)".
            while (albumCacheDataSource.countAlbumsByName(newName) > 0){
                newName = "$name($count)"
                count++
            }
        }
        return newName
    }
}
