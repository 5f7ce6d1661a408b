package app.album.adapter;

import com.velmelix.igallery.model.domain.Album;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * areItemsTheSame treats two albums as the same entry when their ids match. areContentsTheSame
 * compares the whole Album objects.
 */
public final class AlbumDiffCallback extends DiffUtil.ItemCallback<Album> {
    @Override
    public boolean areContentsTheSame(Album obj, Album obj2) {
        Album oldItem = (Album) obj;
        Album newItem = (Album) obj2;
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Album oldItem, Album newItem) {
        Album album = (Album) oldItem;
        Album album2 = (Album) newItem;
        return album.getIdAlbum() == album2.getIdAlbum();
    }
}
