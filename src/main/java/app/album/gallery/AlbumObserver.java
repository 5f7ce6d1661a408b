/*
 * Selects the album named "Recently deleted" whenever an album list is emitted. It stores that
 * album in the static AppState.selectedAlbum and asks MediaActionViewModel for the album's media,
 * with a JalroNexHandler receiving the result. If the list is null or empty, or has no album with
 * that name, it asks the album view model to look the album up by name instead, using an
 * AlbumSelectedHandler. AppState.selectedAlbum is overwritten on every non-empty emission,
 * including with null when there is no match.
 */
package app.album.gallery;

import app.ui.filter.AppState;

import com.velmelix.igallery.model.domain.Album;
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment;
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumSelectedHandler;
import com.velmelix.igallery.ui.presentation.gallery_album.JalroNexHandler;
import com.velmelix.igallery.ui.presentation.viewmodel.MediaActionViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class AlbumObserver implements Observer {
    public final AlbumGalleryFragment fragment;

    public AlbumObserver(AlbumGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AlbumGalleryFragment fragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null or empty list skips the search and goes straight to the lookup by name.
        if (!(list != null && !list.isEmpty())) {
            fragment.getAlbumActionViewModel().getAlbumByName("Recently deleted", new AlbumSelectedHandler(fragment));
        } else {
            Iterator it = list.iterator();
            Object next;
            // Linear search that stops at the first match, so the earliest album with that name
            // wins; next stays null when no name matches.
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (Intrinsics.areEqual((Object) ((Album) next).getNameAlbum(), (Object) "Recently deleted")) {
                    break;
                }
            }
            AppState.selectedAlbum = (Album) next;
            MediaActionViewModel mediaActionViewModel = fragment.getMediaActionViewModel();
            AppState appState2 = AppState.INSTANCE;
            Album album = AppState.selectedAlbum;
            // A null result, meaning there was no matching name in the list, falls back to the
            // same lookup by name used for an empty list.
            if (album == null) {
                fragment.getAlbumActionViewModel().getAlbumByName("Recently deleted", new AlbumSelectedHandler(fragment));
                return;
            }
            mediaActionViewModel.getMediaByIdAlbum(album.getIdAlbum(), new JalroNexHandler(fragment));
        }
    }
}
