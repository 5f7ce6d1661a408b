/*
 * Calls the fragment's initContextWrapper each time a ListHelper value is emitted. The contents of
 * the emitted ListHelper do not change what happens here.
 */
package app.gallery.callback;

import app.ui.list.ListHelper;

import com.velmelix.igallery.ui.presentation.gallery.pager.ItemGalleryFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MediaActionObserver implements Observer {
    public final ItemGalleryFragment fragment;

    public MediaActionObserver(ItemGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ItemGalleryFragment fragment = this.fragment;
        ListHelper listHelper = (ListHelper) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.initContextWrapper();
    }
}
