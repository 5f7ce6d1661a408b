/*
 * Navigation directions from the main fragment to the JalroNex screen that carry an album id.
 * getArguments packs the id under "ID_ALBUM", and equals and hashCode compare only that id, so two
 * actions for the same album are equal.
 */
package app.gallery.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ToJalroNexAction implements NavDirections {
    public final int albumId;

    public ToJalroNexAction(int albumId) {
        this.albumId = albumId;
    }

    @Override
    public int getActionId() {
        return R.id.action_mainFragment_to_jalroNexFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("ID_ALBUM", this.albumId);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToJalroNexAction)) {
            return false;
        }
        ToJalroNexAction toJalroNexAction = (ToJalroNexAction) obj;
        return this.albumId == toJalroNexAction.albumId;
    }

    public int hashCode() {
        // The id itself serves as the hash, which keeps it consistent with equals comparing only
        // albumId.
        return this.albumId;
    }

    public String toString() {
        return "ActionMainFragmentToJalroNexFragment(IDALBUM=" + this.albumId + ')';
    }
}
