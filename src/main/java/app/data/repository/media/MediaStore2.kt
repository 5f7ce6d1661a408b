/*
 * Wraps the media cache reads in cold flows; each flow calls the matching helper with this store
 * when it is collected.
 */
package app.data.repository.media

import app.data.cache.source.MediaCacheDataSource
import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.model.interactors.media.getAllMediaFavoriteGetAllMedia2
import com.velmelix.igallery.model.interactors.media.getAllMediaGetAllMedia2
import kotlinx.coroutines.flow.flow

/**
 * Stores the media cache source as given, with no null check, and reads all media or the
 * favorites from it.
 */
class MediaStore2(@JvmField val mediaCacheDataSource: MediaCacheDataSource) {

    /**
     * Nothing runs until the flow is collected, and each collection calls the helper again.
     */
    fun getAllMedia() = flow<Resource<List<Media>>> { getAllMediaGetAllMedia2(this@MediaStore2) }

    fun getAllMediaFavorite() = flow<Resource<List<Media>>> { getAllMediaFavoriteGetAllMedia2(this@MediaStore2) }
}
