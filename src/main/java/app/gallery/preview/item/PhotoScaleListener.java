package app.gallery.preview.item;

import com.github.chrisbanes.photoview.PhotoView;

import com.github.chrisbanes.photoview.OnScaleChangedListener;

/**
 * A new instance is made on each bind. It reads photoView's current scale rather than the
 * incremental scaleFactor passed in.
 */
public final class PhotoScaleListener implements OnScaleChangedListener {
    public final PreviewMediaAdapter adapter;
    public final PhotoView photoView;

    public PhotoScaleListener(PreviewMediaAdapter adapter, PhotoView photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        // Reports whether the photo is zoomed in beyond its minimum scale
        adapter.onImageZoom.invoke(photoView.getScale() > 1.0f);
    }
}
