/*
 * Contract AppComponent fulfils to fill MyApplication's fields; BaseApplication.onCreate calls it.
 */
package app.inject;

import com.velmelix.igallery.MyApplication;

public interface ApplicationInjector {
    void injectApplication(MyApplication myApplication);
}
