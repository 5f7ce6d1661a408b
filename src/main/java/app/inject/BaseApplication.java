package app.inject;

import android.app.Application;

import com.velmelix.igallery.MyApplication;

public abstract class BaseApplication extends Application implements f.a.b.b {

  public final f.a.a.e.c.d_2 component = new f.a.a.e.c.d_2(new f.a.a.e.c.e_2() {});
  @Override
  public final Object e() {
    return component.e();
  }

  /**
   * Injection runs before super.onCreate. The cast throws ClassCastException unless this instance
   * is a MyApplication.
   */
  @Override
  public void onCreate() {
    ((ApplicationInjector)component.e()).injectApplication((MyApplication) this);
    super.onCreate();
  }
}
