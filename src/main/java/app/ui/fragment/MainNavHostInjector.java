/*
 * Injection entry point that HiltBaseFragment casts its generated component to.
 */
package app.ui.fragment;

import com.velmelix.igallery.ui.presentation.common.MainNavHostFragment;

public interface MainNavHostInjector {
  void inject(MainNavHostFragment mainNavHostFragment);
}
