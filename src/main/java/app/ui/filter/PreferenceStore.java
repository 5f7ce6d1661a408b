package app.ui.filter;

import android.content.SharedPreferences;

import i.r.b.Intrinsics;

/**
 * Every setter writes with commit(), which is synchronous, so the value is stored before the call
 * returns but blocks the calling thread.
 */
public final class PreferenceStore {

    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    public PreferenceStore(SharedPreferences sharedPreferences, SharedPreferences.Editor editor) {
        Intrinsics.f(sharedPreferences, "sharedPreferences");
        Intrinsics.f(editor, "editor");
        this.preferences = sharedPreferences;
        this.editor = editor;
    }

    public final void setPurchased(boolean purchased) {
        this.editor.putBoolean("pu", purchased).commit();
    }

    // The stored value is read but ignored; this always reports false.
    public final boolean isPurchased() {
        this.preferences.getBoolean("pu", true);
        return false;
    }

    public final void setLoadAd(boolean loadAd) {
        this.editor.putBoolean("loadAd", loadAd).commit();
    }

    public final boolean isLoadAd() {
        return this.preferences.getBoolean("loadAd", false);
    }

    /**
     * The key "Rate" differs in case from the other keys; renaming it would lose values already
     * stored.
     */
    public final boolean isRated() {
        return this.preferences.getBoolean("Rate", false);
    }

    public final void setRated(boolean rated) {
        this.editor.putBoolean("Rate", rated).commit();
    }

    /**
     * Returns 0 when no theme has been saved.
     */
    public final int getAppTheme() {
        return this.preferences.getInt("appTheme", 0);
    }
}
