/*
 * Stores the first DataLocal emitted into ItemGalleryFragment.dataLocal and clears isFirstLoad.
 * Later emissions are ignored unless the fragment sets the flag again.
 */
package app.gallery.callback;

import com.velmelix.igallery.model.domain.DataLocal;
import com.velmelix.igallery.ui.presentation.gallery.pager.ItemGalleryFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DataLocalObserver implements Observer {
    public final ItemGalleryFragment fragment;

    public DataLocalObserver(ItemGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ItemGalleryFragment fragment = this.fragment;
        DataLocal it = (DataLocal) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isFirstLoad) {
            // A null first value throws here, before anything is stored, and the flag stays true.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            fragment.dataLocal = it;
            fragment.isFirstLoad = false;
        }
    }
}
