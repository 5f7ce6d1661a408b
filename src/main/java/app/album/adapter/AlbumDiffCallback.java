package app.album.adapter;

import com.velmelix.igallery.model.domain.Album;

import d.s.b.n_2;

import i.r.b.o_2;

/**
 * b treats two albums as the same entry when their ids match. a compares the whole Album objects.
 */
public final class AlbumDiffCallback extends n_2.e_2 {
    @Override
    public boolean a(Object obj, Object obj2) {
        Album oldItem = (Album) obj;
        Album newItem = (Album) obj2;
        return o_2.a(oldItem, newItem);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        Album album = (Album) oldItem;
        Album album2 = (Album) newItem;
        return album.getIdAlbum() == album2.getIdAlbum();
    }
}
