package app.data.repository.media;

import app.data.cache.source.MediaCacheDataSource;

public final class MediaStore2 {

    public final MediaCacheDataSource mediaCacheDataSource;

    /**
     * Stores the media cache source as given, with no null check.
     */
    public MediaStore2(MediaCacheDataSource mediaCacheDataSource) {
        this.mediaCacheDataSource = mediaCacheDataSource;
    }
}
