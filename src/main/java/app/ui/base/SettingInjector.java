/*
 * Injection entry point that SettingHiltFragment casts the Hilt component to, to inject a
 * SettingFragment.
 */
package app.ui.base;

import com.velmelix.igallery.ui.presentation.settings.SettingFragment;

public interface SettingInjector{
    void inject(SettingFragment fragment);
}
