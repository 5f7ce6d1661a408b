/*
 * Connects a horizontal scroll wheel to the fragment's crop view to rotate the image. A drag start
 * cancels running animations, each scroll step rotates the image, and the drag end wraps the image
 * back over the crop bounds; every callback does nothing while cropImageView is null.
 */
package app.ui.edit;

import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragment;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class CropWheelListener implements HorizontalProgressWheelView.ScrollingListener {
    public final EditImageFragment fragment;

    public CropWheelListener(EditImageFragment editImageFragment) {
        this.fragment = editImageFragment;
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public void onScroll(float delta, float totalDistance) {
        EditImageFragment editImageFragment = this.fragment;
        GestureCropImageView cropView = editImageFragment.cropImageView;
        if (cropView != null) {
            // The wheel's delta is divided by the fragment's requestCode field before rotating;
            // for example, a delta of 30 with requestCode 10 rotates by 3 degrees.
            cropView.postRotate(delta / editImageFragment.requestCode);
        }
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public void onScrollEnd() {
        GestureCropImageView cropView = this.fragment.cropImageView;
        if (cropView != null) {
            // true asks the view to animate the move back inside the crop bounds.
            cropView.setImageToWrapCropBounds(true);
        }
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public void onScrollStart() {
        GestureCropImageView cropView = this.fragment.cropImageView;
        if (cropView != null) {
            cropView.cancelAllAnimations();
        }
    }
}
