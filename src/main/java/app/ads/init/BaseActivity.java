/*
 * Gives MainActivity its activity-level component and injects its members exactly once. The
 * constructor registers a context-available listener, so inject runs as soon as the activity first
 * gets a context. inject calls generatedComponent, which creates the component manager lazily
 * under double-checked locking, then casts the component to AdsInitializer and injects this
 * activity. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.ads.init;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.inject.framework.AdsInitializer;

import com.velmelix.igallery.ui.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * MainActivity's base in the hand-written DI graph: it builds the activity component once and
 * injects MainActivity as soon as the activity has a context, before onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully constructed manager
     * that another thread published.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second injection if inject is reached again, for example by another
     * context-available event.
     */
    private boolean injected = false;

    public BaseActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // Only MainActivity may extend this class: the cast throws ClassCastException for any
            // other subclass.
            injected = true;
            ((AdsInitializer) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory, and ViewModelProvider lookups on this
        // activity go through the wrapper.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
