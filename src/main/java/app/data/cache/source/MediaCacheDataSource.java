package app.data.cache.source;

import com.velmelix.igallery.model.domain.Media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Suspend-style media cache. Only getMediaByAlbum and getMedia take a key; the other queries take
 * none.
 */
public interface MediaCacheDataSource {
    Object getMediaByAlbum(int albumId, Continuation<? super List<Media>> continuation);

    Object getAllMedia(Continuation<? super List<Media>> continuation);

    Object getFavoriteMedia(Continuation<? super List<Media>> continuation);

    /**
     * Delivers a single Media through the Continuation, not a list.
     */
    Object getMedia(int mediaId, Continuation<? super Media> continuation);

    Object insertMedia(Media media, Continuation<? super Unit> continuation);

    Object updateMedia(Media media, Continuation<? super Unit> continuation);

    Object deleteMedia(Media media, Continuation<? super Unit> continuation);
}
