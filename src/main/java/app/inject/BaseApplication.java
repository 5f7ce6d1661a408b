/*
 * Base Application that owns the root AppComponent through Hilt's ApplicationComponentManager,
 * which runs the supplier on first use and keeps the result. onCreate injects MyApplication's
 * fields first, then calls the framework onCreate. The cast means any subclass other than
 * MyApplication fails there with ClassCastException.
 */
package app.inject;

import android.app.Application;

import com.velmelix.igallery.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

  public final ApplicationComponentManager component = new ApplicationComponentManager(
      () -> new AppComponent(new ApplicationContextModule(BaseApplication.this)));
  @Override
  public final Object generatedComponent() {
    return component.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((ApplicationInjector)component.generatedComponent()).injectApplication((MyApplication) this);
    super.onCreate();
  }
}
