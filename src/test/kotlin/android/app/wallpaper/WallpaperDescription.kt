// Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 (API 36) class in its method signatures; SDK 35's
// android-all lacks it, so WallpaperManager cannot load under test without an empty class of that name.
package android.app.wallpaper

/**
 * Kept under src/test, so it reaches only the unit-test classpath and never the app.
 */
class WallpaperDescription
