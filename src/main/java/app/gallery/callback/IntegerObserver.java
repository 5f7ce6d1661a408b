/*
 * Calls the fragment's initContextWrapper on every emission, whatever Integer value arrives,
 * including null. Unboxing a non-null value has no other effect.
 */
package app.gallery.callback;

import com.velmelix.igallery.ui.presentation.gallery.pager.ItemGalleryFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerObserver implements Observer {
    public final ItemGalleryFragment fragment;

    public IntegerObserver(ItemGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ItemGalleryFragment fragment = this.fragment;
        Integer it = (Integer) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.initContextWrapper();
        // The null check only guards the unboxing call; the context-wrapper step above has already
        // run in both cases.
        if (it != null) {
            it.intValue();
        }
    }
}
