/*
 * Navigation directions for the action from the JalroNex screen to the photo/video screen. The
 * object holds an album id and a media id. The navigation library reads getActionId for the target
 * and getArguments for the bundle it passes along. Equality, hashing and toString all cover both
 * ids, so two instances with the same pair are interchangeable.
 */
package app.jalronex;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.navigation.NavDirections;

import com.velmelix.iphoto.photoios.iphonegallery.R;

import org.jetbrains.annotations.NotNull;

public final class ActionJalroNexToPhotoVideo implements NavDirections {

    public final int albumId;
    public final int mediaId;

    @NotNull
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // ID_ALBUM and ID_MEDIA are the names a reader of this bundle must use to get the two ints
        // back.
        result.putInt("ID_ALBUM", this.albumId);
        result.putInt("ID_MEDIA", this.mediaId);
        return result;
    }

    @IdRes
    @Override
    public int getActionId() {
        return R.id.action_jalroNexFragment_to_photoVideoFragment;
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionJalroNexToPhotoVideo)) {
            return false;
        } else {
            ActionJalroNexToPhotoVideo otherAction = (ActionJalroNexToPhotoVideo) other;
            if (this.albumId != otherAction.albumId) {
                return false;
            } else {
                return this.mediaId == otherAction.mediaId;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines both ids as albumId * 31 + mediaId; for example, album 2 and media 5 give 67.
        // Overflow wraps silently in int arithmetic.
        int result = this.albumId * 31;
        int mediaId = this.mediaId;
        result = result + mediaId;
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionJalroNexFragmentToPhotoVideoFragment(IDALBUM=")
                .append(this.albumId)
                .append(", IDMEDIA=");

        int mediaId = this.mediaId;
        return builder.append(mediaId).append(')').toString();
    }

    public ActionJalroNexToPhotoVideo(int albumId, int mediaId) {
        this.albumId = albumId;
        this.mediaId = mediaId;
    }
}
