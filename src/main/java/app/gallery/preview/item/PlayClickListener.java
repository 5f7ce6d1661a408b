/*
 * Carries one Media and the position it was bound at; a click forwards both to the adapter's
 * onItemPlay callback.
 */
package app.gallery.preview.item;

import android.view.View;

import com.velmelix.igallery.model.domain.Media;

import kotlin.jvm.internal.Intrinsics;

public final class PlayClickListener implements View.OnClickListener {
    public final PreviewMediaAdapter adapter;
    public final Media media;
    public final int position;

    public PlayClickListener(PreviewMediaAdapter adapter, Media media, int position) {
        this.adapter = adapter;
        this.media = media;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PreviewMediaAdapter adapter = this.adapter;
        Media media = this.media;
        int position = this.position;
        // checkNotNullParameter throws NullPointerException if the adapter or media field is null,
        // before the callback runs.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(media, "$media");
        adapter.onItemPlay.invoke(media, position);
    }
}
