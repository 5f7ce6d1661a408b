/*
 * The component type that BaseActivity casts to, with one method that injects MainActivity's
 * members.
 */
package app.inject.framework;

import com.velmelix.igallery.ui.MainActivity;

/**
 * AppComponent.ActivityComponent implements this by giving MainActivity the PreferenceStore.
 */
public interface AdsInitializer {
    void injectMainActivity(MainActivity mainActivity);
}
