package app.ui.edit;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragment;
import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragmentExKt$initUCrop$1$1$onResourceReady$1;

import e.d.a.o.RequestListener;
import e.d.a.o.i.Target;

import j.a.n0;

/**
 * Passes each loaded bitmap, with the fragment, to
 * EditImageFragmentExKt$initUCrop$1$1$onResourceReady$1.
 */
public final class ImageLoadListener implements RequestListener {
    public final EditImageFragment fragment;

    public ImageLoadListener(EditImageFragment editImageFragment) {
        this.fragment = editImageFragment;
    }

    @Override // e.d.a.o.RequestListener
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource must be a Bitmap; any other type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        e.n.a.a.j0(e.n.a.a.b(n0.b_3), null, null, new EditImageFragmentExKt$initUCrop$1$1$onResourceReady$1(bitmap, this.fragment, null), 3, null);
        // Returning false leaves the target to receive the resource as usual.
        return false;
    }

    @Override // e.d.a.o.RequestListener
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // Returning false lets the normal failure handling run; nothing else is done here.
        return false;
    }
}
