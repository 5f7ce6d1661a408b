/*
 * Forwards a tap on an album card to the adapter's clickItemAlbum callback with the folder it was
 * built for; AlbumAdapter creates one on each bind, so the folder matches that bind's position.
 */
package app.gallery.album.adapter;

import android.view.View;

import com.velmelix.igallery.model.domain.Folder;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final Folder folder;

    public AlbumClickListener(AlbumAdapter albumAdapter, Folder folder) {
        this.adapter = albumAdapter;
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.clickItemAlbum.invoke(this.folder);
    }
}
