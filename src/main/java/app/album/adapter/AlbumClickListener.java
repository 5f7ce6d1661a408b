/*
 * Forwards a click on an album row to the adapter's onClickSelected callback, carrying the album
 * that was bound when this listener was created.
 */
package app.album.adapter;

import android.view.View;

import com.velmelix.igallery.model.domain.Album;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final Album album;

    public AlbumClickListener(AlbumAdapter adapter, Album album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public final void onClick(final View view) {
        AlbumAdapter adapter = this.adapter;
        Album album = this.album;
        adapter.onClickSelected.invoke(album);
    }
}
