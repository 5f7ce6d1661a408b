/*
 * Converts albums between the domain Album and the cache AlbumEntity, copying id, name, url, video
 * and image counts and both timestamps in each direction. Each method rejects a null argument
 * before reading any field.
 */
package app.cache.mapper;

import com.velmelix.igallery.model.domain.Album;
import com.velmelix.igallery.ui.db.cache.model.AlbumEntity;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumMapper {
    /**
     * AlbumEntity takes the url third, before the two sizes, while Album takes both sizes before
     * the url, so a change in either constructor's order must be matched here.
     */
    public AlbumEntity toEntity(Album domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        return new AlbumEntity(domainModel.getIdAlbum(), domainModel.getNameAlbum(), domainModel.getUrlAlbum(),
                domainModel.getSizeVideo(), domainModel.getSizeImage(), domainModel.getTimeCreated(),
                domainModel.getLastModified());
    }

    public Album toDomain(AlbumEntity model) {
        Intrinsics.checkNotNullParameter(model, "model");
        int idAlbum = model.getIdAlbum();
        String nameAlbum = model.getNameAlbum();
        String urlAlbum = model.getUrlAlbum();
        int sizeVideo = model.getSizeVideo();
        int sizeImage = model.getSizeImage();
        long timeCreated = model.getTimeCreated();
        long lastModified = model.getLastModified();
        // Java passes the eighth argument's default (not selected) itself
        return new Album(idAlbum, nameAlbum, sizeVideo, sizeImage, urlAlbum, timeCreated, lastModified, false);
    }
}
