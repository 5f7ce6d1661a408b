/*
 * Declares storage operations on Media objects: choosing media to unlock, fetching info for one
 * item or a list, checking existence and deleting. The origin-folder and update flags are supplied
 * by the caller on each call.
 */
package app.data.storage.source;

import com.velmelix.igallery.model.domain.Media;

import java.util.List;

public interface StorageDataSource {
    List<Media> getMediaListToUnlock(List<Media> mediaList, boolean isOriginFolder);

    List<Media> getMediaInfos(List<Media> mediaList);

    boolean existsOnStorage(Media media);

    Media deleteMedia(Media media, boolean isOriginFolder, boolean isUpdateData);

    Media getMediaInfo(Media media);

    boolean deleteMediaExternal(Media media);
}
