/*
 * Injection entry point that PreviewHiltFragment casts the Hilt component to, to inject a
 * PreviewWallpaperFragment.
 */
package app.ui.wallpaper;

import com.velmelix.igallery.ui.presentation.setwallpaper.PreviewWallpaperFragment;

public interface PreviewInjector {
    void inject(PreviewWallpaperFragment fragment);
}
