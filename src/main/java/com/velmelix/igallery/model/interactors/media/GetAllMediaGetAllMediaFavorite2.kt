/*
 * Emits Loading, then the favourite media read from the MediaStore2 cache as Success;
 * getFavoriteMedia decides which items count as favourites.
 */
package com.velmelix.igallery.model.interactors.media

import app.data.resource.Resource
import app.data.repository.media.MediaStore2
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<Media>>>.getAllMediaFavoriteGetAllMedia2(getAllMedia: MediaStore2){
    emit(Resource.Loading())
    var medias = getAllMedia.mediaCacheDataSource.getFavoriteMedia()
    emit(Resource.Success(medias))
}
