package app.data.cache.source;

import com.velmelix.igallery.model.domain.Album;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Kotlin suspend-style API. Each method returns its result or a suspension marker as Object, and
 * the real value type sits on the Continuation.
 */
public interface AlbumCacheDataSource {
    Object getAlbum(int albumId, Continuation<? super Album> continuation);

    Object getAlbums(Continuation<? super List<Album>> continuation);

    Object insertAlbum(Album album, Continuation<? super Unit> continuation);

    Object updateAlbum(Album album, Continuation<? super Unit> continuation);

    Object countAlbumsByName(String name, Continuation<? super Integer> continuation);

    Object deleteAlbum(Album album, Continuation<? super Unit> continuation);
}
