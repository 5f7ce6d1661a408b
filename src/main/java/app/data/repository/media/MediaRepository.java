/*
 * Groups the album cache, media cache and storage data sources in one object. All three are
 * assigned once in the constructor and read through public final fields, with no behaviour added
 * here.
 */
package app.data.repository.media;

import app.data.cache.source.AlbumCacheDataSource;
import app.data.cache.source.MediaCacheDataSource;
import app.data.storage.source.StorageDataSource;

public final class MediaRepository {

    public final AlbumCacheDataSource albumCacheDataSource;
    public final MediaCacheDataSource mediaCacheDataSource;
    public final StorageDataSource storageDataSource;

    /**
     * Arguments are stored without checks, so a null argument remains null in the field.
     */
    public MediaRepository(AlbumCacheDataSource albumCacheDataSource,
            MediaCacheDataSource mediaCacheDataSource,
            StorageDataSource storageDataSource) {
        this.albumCacheDataSource = albumCacheDataSource;
        this.mediaCacheDataSource = mediaCacheDataSource;
        this.storageDataSource = storageDataSource;
    }
}
