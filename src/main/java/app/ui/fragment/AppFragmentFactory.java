/*
 * Builds the app's fragments for the FragmentManager by mapping a requested class name to a direct
 * constructor call. This lets fragments receive the shared PreferenceStore, which the default
 * reflective path cannot pass. The FragmentManager calls instantiate both for new fragments and
 * when restoring them from saved state, so each fragment needing constructor arguments must stay
 * listed here. Unlisted names fall through to the superclass.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment;
import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragment;
import com.velmelix.igallery.ui.presentation.favorites.FavoriteFragment;
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment;
import com.velmelix.igallery.ui.presentation.main.MainFragment;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment;
import com.velmelix.igallery.ui.presentation.saveimage.SaveAndShareFragment;
import com.velmelix.igallery.ui.presentation.settings.SettingFragment;
import com.velmelix.igallery.ui.presentation.setwallpaper.PreviewWallpaperFragment;
import com.velmelix.igallery.ui.presentation.splash.SplashFragment;

import com.bumptech.glide.RequestManager;

import app.ui.filter.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class AppFragmentFactory extends FragmentFactory {
    /**
     * Shared preference store passed into most fragments built below; since it is public and
     * mutable, replacing it only affects fragments created afterwards.
     */
    public PreferenceStore prefUtil;

    /**
     * The Glide RequestManager is checked for null but not stored, so no fragment built here
     * receives it.
     */
    public AppFragmentFactory(RequestManager glide, PreferenceStore prefUtil) {
        super();
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(prefUtil, "prefUtil");
        this.prefUtil = prefUtil;
    }

    @Override
    public Fragment instantiate(ClassLoader classLoader, String className) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        Intrinsics.checkNotNullParameter(className, "className");
        Fragment fragment;
        // The name comes from getName() on the class itself, so the comparison is against the
        // fully qualified name and follows a rename or package move.
        if (Intrinsics.areEqual(className, MainFragment.class.getName())) {
            fragment = new MainFragment(prefUtil);
        } else if (Intrinsics.areEqual(className, SplashFragment.class.getName())) {
            fragment = new SplashFragment(prefUtil);
        } else if (Intrinsics.areEqual(className, PreviewWallpaperFragment.class.getName())) {
            fragment = new PreviewWallpaperFragment();
        } else if (Intrinsics.areEqual(className, FavoriteFragment.class.getName())) {
            fragment = new FavoriteFragment(prefUtil);
        } else if (Intrinsics.areEqual(className, EditImageFragment.class.getName())) {
            fragment = new EditImageFragment(prefUtil);
        } else if (Intrinsics.areEqual(className, SaveAndShareFragment.class.getName())) {
            fragment = new SaveAndShareFragment(prefUtil);
        } else if (Intrinsics.areEqual(className, PreviewVideoGalleryFragment.class.getName())) {
            fragment = new PreviewVideoGalleryFragment();
        } else if (Intrinsics.areEqual(className, SettingFragment.class.getName())) {
            fragment = new SettingFragment(prefUtil);
        } else if (Intrinsics.areEqual(className, JalroNexFragment.class.getName())) {
            fragment = new JalroNexFragment(prefUtil);
        } else if (Intrinsics.areEqual(className, AlbumGalleryFragment.class.getName())) {
            fragment = new AlbumGalleryFragment(prefUtil);
        } else if (Intrinsics.areEqual(className, PhotoVideoGalleryFragNew.class.getName())) {
            fragment = new PhotoVideoGalleryFragNew(prefUtil);
        } else if (Intrinsics.areEqual(className, PreviewVideoGalleryFragment.class.getName())) {
            fragment = new PreviewVideoGalleryFragment();
        } else {
            // Any other name uses FragmentFactory's reflective creation, which needs a public
            // no-argument constructor; a fragment needing PreferenceStore that is missing from the
            // list above would fail here.
            fragment = super.instantiate(classLoader, className);
            Intrinsics.checkNotNullExpressionValue(fragment, "super.instantiate(classLoader, className)");
        }
        return fragment;
    }
}
