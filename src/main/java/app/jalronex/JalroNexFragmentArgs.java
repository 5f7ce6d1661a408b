/*
 * Typed navigation arguments for the JalroNex screen, holding one album id read from a bundle
 * under ID_ALBUM. Equality and hashing depend on that id alone.
 */
package app.jalronex;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JalroNexFragmentArgs implements NavArgs {

    public final int albumId;

    @NotNull
    public static final JalroNexFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader so the bundle can unmarshal its contents before any key is
        // queried.
        bundle.setClassLoader(JalroNexFragmentArgs.class.getClassLoader());
        // A bundle without ID_ALBUM fails with IllegalArgumentException, since the argument has no
        // default. A present key is read as an int.
        if (!bundle.containsKey("ID_ALBUM")) {
            throw new IllegalArgumentException("Required argument \"ID_ALBUM\" is missing and does not have an android:defaultValue");
        }
        int albumId = bundle.getInt("ID_ALBUM");
        return new JalroNexFragmentArgs(albumId);
    }

    public JalroNexFragmentArgs(int albumId) {
        this.albumId = albumId;
    }

    public final int getAlbumId() {
        return this.albumId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JalroNexFragmentArgs)) {
            return false;
        } else {
            JalroNexFragmentArgs otherArgs = (JalroNexFragmentArgs) other;
            return this.albumId == otherArgs.albumId;
        }
    }

    @Override
    public int hashCode() {
        // The id itself is the hash; for example, album 7 hashes to 7.
        return albumId;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("JalroNexFragmentArgs(IDALBUM=");
        int albumId = this.albumId;
        return builder.append(albumId).append(')').toString();
    }
}
