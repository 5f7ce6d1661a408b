/*
 * Reads and writes a few app flags and ints in one SharedPreferences file, using the preferences
 * and editor passed to the constructor. Every setter writes through that one shared editor and
 * commits at once, so the value is on disk when the call returns. The ad helpers add no keys of
 * their own: three read "loadAd" and three read "pu".
 */
package app.ui.filter;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {

    public final SharedPreferences preferences;

    /**
     * The same editor serves every setter; commit() also writes any change already pending on it,
     * and its boolean result is ignored.
     */
    public final SharedPreferences.Editor editor;

    public PreferenceStore(SharedPreferences sharedPreferences, SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(editor, "editor");
        this.preferences = sharedPreferences;
        this.editor = editor;
    }

    public final void setPurchased(boolean purchased) {
        this.editor.putBoolean("pu", purchased).commit();
    }

    public final boolean isPurchased() {
        // An absent "pu" key reads as true, so before any setPurchased(false) has been committed
        // the store reports purchased.
        return this.preferences.getBoolean("pu", true);
    }

    public final void setLoadAd(boolean loadAd) {
        this.editor.putBoolean("loadAd", loadAd).commit();
    }

    public final boolean isLoadAd() {
        return this.preferences.getBoolean("loadAd", false);
    }

    public final SharedPreferences getPrefs() {
        return this.preferences;
    }

    public final void setAdsLoaded(boolean loaded) {
        // Writes the same "loadAd" key as setLoadAd.
        setLoadAd(loaded);
    }

    // Ad gates: callers pair the loaded flag with the purchase check, as isLoadAd() && isPurchased().
    public final boolean isAdsEnabled() {
        return isLoadAd();
    }

    public final boolean isAdmobEnabled() {
        return isLoadAd();
    }

    public final boolean shouldShowAd() {
        return isLoadAd();
    }

    /**
     * These three return the "pu" flag, not the "loadAd" flag.
     */
    public final boolean isAdsAvailable() {
        return isPurchased();
    }

    public final boolean canShowAds() {
        return isPurchased();
    }

    public final boolean isAdReady() {
        return isPurchased();
    }

    // True until the splash screen's router clears it after the first permission grant.
    public final boolean isFirstRun() {
        return this.preferences.getBoolean("firstRun", true);
    }

    public final void setFirstRun(boolean firstRun) {
        this.editor.putBoolean("firstRun", firstRun).commit();
    }

    public final int getLastAlbumSelected() {
        // Returns 0 when nothing has been saved yet.
        return this.preferences.getInt("lastAlbumSelected", 0);
    }

    public final void setLastAlbumSelected(int idAlbum) {
        this.editor.putInt("lastAlbumSelected", idAlbum).commit();
    }

    public final boolean isRated() {
        // False until setRated(true) has been committed.
        return this.preferences.getBoolean("Rate", false);
    }

    public final void setRated(boolean rated) {
        this.editor.putBoolean("Rate", rated).commit();
    }

    public final int getAppTheme() {
        return this.preferences.getInt("appTheme", 0);
    }
}
