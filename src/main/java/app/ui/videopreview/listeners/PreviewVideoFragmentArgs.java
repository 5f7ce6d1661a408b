/*
 * Carries the single required navigation argument for the video preview destination, the media id.
 * fromBundle rebuilds it from a Bundle and rejects a missing or null value, and equality and
 * hashing depend only on that id.
 */
package app.ui.videopreview.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewVideoFragmentArgs implements NavArgs {
    public final String idMedia;

    public PreviewVideoFragmentArgs(String idMedia) {
        Intrinsics.checkNotNullParameter(idMedia, "idMedia");
        this.idMedia = idMedia;
    }

    public static final PreviewVideoFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before anything is read so the bundle can unparcel its contents.
        bundle.setClassLoader(PreviewVideoFragmentArgs.class.getClassLoader());
        // An absent key and a key mapped to null give different messages. A bundle without idMedia
        // fails here, and one holding idMedia=null fails at the null check below.
        if (!bundle.containsKey("idMedia")) {
            throw new IllegalArgumentException("Required argument \"idMedia\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("idMedia");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"idMedia\" is marked as non-null but was passed a null value.");
        }
        return new PreviewVideoFragmentArgs(string);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewVideoFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idMedia, ((PreviewVideoFragmentArgs) other).idMedia)) {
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
        StringBuilder sb = new StringBuilder("PreviewVideoFragmentArgs(idMedia=");
        sb.append(this.idMedia);
        sb.append(')');
        return sb.toString();
    }
}
