/*
 * Glide request listener for bitmaps loaded by the edit screen. Both callbacks return false, so
 * Glide still hands the bitmap or the error to the request's target as usual. On success this
 * listener only adds the coroutine step, which starts and returns at once without waiting for the
 * work to finish.
 */
package app.ui.edit;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragment;
import com.velmelix.igallery.ui.presentation.edit_tool.OnResourceReadyKt;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Passes each loaded bitmap, with the fragment, to
 * onResourceReady (OnResourceReady.kt), in a coroutine on Dispatchers.Default.
 */
public final class ImageLoadListener implements RequestListener<Bitmap> {
    public final EditImageFragment fragment;

    public ImageLoadListener(EditImageFragment editImageFragment) {
        this.fragment = editImageFragment;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // launch returns immediately; the lambda carries the bitmap and the fragment into
        // onResourceReady on a Default dispatcher thread, off the thread Glide called from.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> OnResourceReadyKt.onResourceReady(bitmap, this.fragment, continuation));
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Failures are neither logged nor handled here; false leaves error handling to the target.
        return false;
    }
}
