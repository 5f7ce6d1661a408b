/*
 * Rebuilds the album fragment's shared lists each time a DataLocal value is emitted. The albums,
 * allMedia, videoMedia and photoMedia lists are cleared, then filled again from the new value's
 * folders and media. Media is sorted by MediaTimeComparator and split by isImage() into videos and
 * photos. The video and photo counts are then written into the binding, the album adapter is told
 * to redraw, and the folder list is refreshed when a folder is selected. The lists are changed in
 * place rather than replaced, so any adapter holding the same list objects sees the new contents.
 */
package app.album.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenSettingsBinding;
import app.gallery.util.GalleryHelpersKt;

import com.velmelix.igallery.model.domain.DataLocal;
import com.velmelix.igallery.model.domain.Folder;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AlbumDataObserver implements Observer {
    public final AlbumGalleryFragment albumFragment;

    public AlbumDataObserver(AlbumGalleryFragment albumFragment) {
        this.albumFragment = albumFragment;
    }

    @Override
    public final void onChanged(Object o) {
        AlbumGalleryFragment fragment = this.albumFragment;
        DataLocal data = (DataLocal) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The lists are cleared before the null checks, so a null value, or one with null folder
        // or media lists, leaves them empty rather than holding the previous emission's items.
        fragment.albums.clear();
        fragment.allMedia.clear();
        fragment.videoMedia.clear();
        fragment.photoMedia.clear();

        if (data != null) {
            List<Folder> folders = data.getListFolder();
            if (folders != null) {
                fragment.albums.addAll(folders);
            }
        }

        if (data != null) {
            List<Media> media = data.getListMedia();
            if (media != null) {
                // MediaTimeComparator passes its arguments in reverse, so allMedia ends up ordered
                // by timeCreated from newest to oldest. The video and photo lists are filtered
                // from it and keep that order.
                fragment.allMedia.addAll(CollectionsKt.sortedWith(media, new MediaTimeComparator()));
                List videoList = fragment.videoMedia;
                AlbumGalleryFragment fragment2 = fragment;

                Iterable allMediaList = fragment2.allMedia;

                // Items with isImage() != 2 go to videoMedia and images (2) go to photoMedia.
                // Every item lands in exactly one list, e.g. 10 items with 3 of type 2 give counts
                // 7 and 3.
                Collection videoData = new ArrayList();

                for (Object element : allMediaList) {
                    if (((Media) element).isImage() != 2) {
                        videoData.add(element);
                    }
                }

                List videoHolder = (List) videoData;
                videoList.addAll(videoHolder);

                List photoList = fragment.photoMedia;
                AlbumGalleryFragment fragment4 = fragment;

                Iterable allMediaHolder = fragment4.allMedia;

                Collection photoData = new ArrayList();

                // This pass uses the opposite test to the video filter, so photoMedia holds
                // exactly the items that the first pass left out.
                for (Object element : allMediaHolder) {
                    if (((Media) element).isImage() == 2) {
                        photoData.add(element);
                    }
                }

                List photoHolder = (List) photoData;
                photoList.addAll(photoHolder);
                ((ScreenSettingsBinding) fragment.binding).tvSizeVideo.setText(String.valueOf(fragment.videoMedia.size()));
                ((ScreenSettingsBinding) fragment.binding).tvSizePhoto.setText(String.valueOf(fragment.photoMedia.size()));
            }
        }

        // The redraw also runs when the value was null, so cleared lists are redrawn as empty; the
        // adapter field may still be null if it has not been created yet.
        RecyclerView.Adapter adapter = fragment.albumAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // The folder list is refreshed only while a folder is selected; with no selection, this
        // step is skipped.
        if (fragment.selectedFolder != null) {
            GalleryHelpersKt.refreshAlbumFolderList(fragment);
        }
    }
}
