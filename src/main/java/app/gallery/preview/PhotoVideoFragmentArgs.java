/*
 * Holds the album and media ids a photo/video screen is opened with, read from its argument Bundle
 * by fromBundle. Both ids are required, and equals, hashCode and toString make any two args with
 * the same pair interchangeable.
 */
package app.gallery.preview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class PhotoVideoFragmentArgs implements NavArgs {
    public final int idAlbum;
    public final int idMedia;

    public PhotoVideoFragmentArgs(int idAlbum, int idMedia) {
        this.idAlbum = idAlbum;
        this.idMedia = idMedia;
    }

    public static final PhotoVideoFragmentArgs fromBundle(Bundle bundle) {
        // Sets the bundle's class loader before reading, so any unparceling inside it uses this
        // app's classes.
        bundle.setClassLoader(PhotoVideoFragmentArgs.class.getClassLoader());
        int idAlbum = 0;
        // containsKey is needed because getInt returns 0 for a missing key, which could not be
        // told apart from a real id of 0; a present key holding a non-int value still reads as 0.
        if (bundle.containsKey("ID_ALBUM")) {
            idAlbum = bundle.getInt("ID_ALBUM");
        } else {
            throw new IllegalArgumentException("Required argument \"ID_ALBUM\" is missing and does not have an android:defaultValue");
        }
        int idMedia = 0;
        if (bundle.containsKey("ID_MEDIA")) {
            idMedia = bundle.getInt("ID_MEDIA");
        } else {
            throw new IllegalArgumentException("Required argument \"ID_MEDIA\" is missing and does not have an android:defaultValue");
        }
        return new PhotoVideoFragmentArgs(idAlbum, idMedia);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoVideoFragmentArgs)) {
            return false;
        }
        PhotoVideoFragmentArgs it = (PhotoVideoFragmentArgs) other;
        if (this.idAlbum != it.idAlbum) {
            return false;
        }
        if (this.idMedia != it.idMedia) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so idAlbum 3 and idMedia 7 give 3 * 31 + 7 =
        // 100.
        return (Integer.hashCode(this.idAlbum) * 31) + Integer.hashCode(this.idMedia);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PhotoVideoFragmentArgs(IDALBUM=").append(this.idAlbum).append(", IDMEDIA=");
        sb.append(this.idMedia).append(')');
        return sb.toString();
    }
}
