/*
 * Forwards any tap on a preview image to the adapter's onItemClick callback; the clicked view is
 * ignored, so every item triggers the same callback.
 */
package app.gallery.preview.item;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final PreviewMediaAdapter adapter;

    public ItemClickListener(PreviewMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        PreviewMediaAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.onItemClick.invoke();
    }
}
