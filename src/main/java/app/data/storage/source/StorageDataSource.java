package app.data.storage.source;

import com.velmelix.igallery.model.domain.Media;

import java.util.List;

/**
 * Synchronous, unlike the cache sources: every call returns its result directly, with no
 * Continuation.
 */
public interface StorageDataSource {
    List<Media> filterMedia(List<Media> mediaList, boolean favoriteOnly);

    List<Media> sortMedia(List<Media> mediaList);

    boolean existsOnStorage(Media media);

    Media applyFlags(Media media, boolean isFavorite, boolean isTrashed);

    Media refreshMedia(Media media);

    boolean isFavorite(Media media);
}
