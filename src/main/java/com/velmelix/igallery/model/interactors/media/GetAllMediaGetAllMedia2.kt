/*
 * Emits Loading, then every media item read from the cache of the given MediaStore2 as Success,
 * with no filtering and no error path.
 */
package com.velmelix.igallery.model.interactors.media

import app.data.resource.Resource
import app.data.repository.media.MediaStore2
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<Media>>>.getAllMediaGetAllMedia2(getAllMedia: MediaStore2){
    emit(Resource.Loading())
    var medias = getAllMedia.mediaCacheDataSource.getAllMedia()
    emit(Resource.Success(medias))
}
