/*
 * Exposes media moves as cold flows of Resource. Each call only builds a flow. Collecting it runs
 * MoveMediaFlow or MoveListMediaFlow with this object and the flow's collector, so the interactor
 * reaches both cache sources and emits its progress and result. Nothing moves until the flow is
 * collected, and each new collection runs the move again.
 */
package app.data.repository.media

import app.data.cache.source.AlbumCacheDataSource
import app.data.cache.source.MediaCacheDataSource
import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.model.interactors.media.MoveListMediaFlow
import com.velmelix.igallery.model.interactors.media.MoveMediaFlow
import kotlinx.coroutines.flow.flow

/**
 * Pairs the album and media cache sources in one object; both are fixed once it is constructed.
 * It moves media from one album to another.
 */
class AlbumMediaLink(
    @JvmField val albumCacheDataSource: AlbumCacheDataSource,
    @JvmField val mediaCacheDataSource: MediaCacheDataSource
) {
    fun moveMedia(idMedia: Int, idAlbum: Int) = flow<Resource<Media>> {
        // The interactor gets this object as its access to both cache sources, and the
        // FlowCollector to emit into.
        MoveMediaFlow(this@AlbumMediaLink, idMedia, idAlbum)(this)
    }

    fun moveListMedia(listMedia: List<Media>, idAlbum: Int) = flow<Resource<List<Media>>> {
        MoveListMediaFlow(listMedia, this@AlbumMediaLink, idAlbum)(this)
    }
}
