/*
 * Describes one navigation step from the photo/video screen to the video preview, carrying a
 * single media id string. getActionId names the navigation action, and getArguments packs idMedia
 * into a new Bundle on every call, so callers never share one bundle instance.
 */
package app.gallery.preview;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.velmelix.iphoto.photoios.iphonegallery.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionPhotoVideoFragmentToPreviewVideoFragment implements NavDirections {
    public final String idMedia;

    public ActionPhotoVideoFragmentToPreviewVideoFragment(String idMedia) {
        this.idMedia = idMedia;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The key must match the argument name the destination reads; a null idMedia is stored as
        // a null string value.
        result.putString("idMedia", this.idMedia);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_photoVideoFragment_to_previewVideoFragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionPhotoVideoFragmentToPreviewVideoFragment)) {
            return false;
        }
        ActionPhotoVideoFragmentToPreviewVideoFragment it = (ActionPhotoVideoFragmentToPreviewVideoFragment) other;
        // Only idMedia decides equality, compared null-safely through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.idMedia, it.idMedia)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.idMedia.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionPhotoVideoFragmentToPreviewVideoFragment(idMedia=").append(this.idMedia);
        sb.append(')');
        return sb.toString();
    }
}
