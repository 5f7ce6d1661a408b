package app.cache.mapper;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.db.cache.model.MediaEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaMapper {
    /**
     * The values are read in one order but the entity constructor takes favorite last, after the
     * two timestamps, so the argument list below must be kept in constructor order, not reading
     * order.
     */
    public MediaEntity toEntity(Media domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        int id = domainModel.getId();
        int idAlbum = domainModel.getIdAlbum();
        String name = domainModel.getName();
        int image = domainModel.isImage();
        String typeMedia = domainModel.getTypeMedia();
        String uri = domainModel.getUri();
        String path = domainModel.getPath();
        String pathFolderOrigin = domainModel.getPathFolderOrigin();
        long size = domainModel.getSize();
        boolean hide = domainModel.isHide();
        int favorite = domainModel.isFavorite();
        long timeCreated = domainModel.getTimeCreated();
        long timeAddToAlbum = domainModel.getTimeAddToAlbum();
        return new MediaEntity(id, idAlbum, name, image, typeMedia, uri, path, pathFolderOrigin, size, hide,
                timeCreated, timeAddToAlbum, favorite);
    }

    /**
     * hide and favorite are read in swapped order compared with toEntity, but each still lands in
     * its own constructor slot below.
     */
    public Media toDomain(MediaEntity model) {
        Intrinsics.checkNotNullParameter(model, "model");
        int id = model.getId();
        int idAlbum = model.getIdAlbum();
        String name = model.getName();
        int image = model.isImage();
        String typeMedia = model.getTypeMedia();
        String uri = model.getUri();
        String path = model.getPath();
        String pathFolderOrigin = model.getPathFolderOrigin();
        long size = model.getSize();
        int favorite = model.isFavorite();
        boolean hide = model.isHide();
        long timeCreated = model.getTimeCreated();
        long timeAddToAlbum = model.getTimeAddToAlbum();
        // Media's own defaults for dateSelect, idFolder, isSelected and duration, which Java must pass
        return new Media(id, idAlbum, name, image, typeMedia, uri, path, pathFolderOrigin, size, hide, timeCreated,
                "", 0L, timeAddToAlbum, false, 0L, favorite);
    }

    public final List<Media> toDomainList(List<MediaEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Presizes the result to the input's size because list is a Collection; the 10 is only the
        // fallback for iterables without a known size.
        ArrayList<Media> mediaList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<MediaEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            mediaList.add(toDomain(iterator.next()));
        }
        return mediaList;
    }
}
