/*
 * Adds Hilt field injection to PhotoVideoFragment and serves it a context wrapped around the
 * fragment's component. An attach creates that wrapper at most once and then injects at most once;
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory build on the wrapper or
 * on the lazily made component manager.
 */
package app.gallery.preview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.velmelix.igallery.ui.presentation.common.BaseFragment;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

// HiltPhotoVideoBaseFragment - Custom fragment with Hilt injection and binding
abstract public class HiltPhotoVideoBaseFragment<Binding extends ViewBinding> extends BaseFragment<Binding> implements GeneratedComponentManager {
    /**
     * Created lazily in generatedComponent with double-checked locking on componentLock; volatile
     * makes the published instance visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix; when true, getContext still returns the wrapper after detach
     * instead of null.
     */
    public boolean contextWrapperReady;
    /**
     * Both onAttach overloads may fire for one attach, since AndroidX Fragment.onAttach(Context)
     * calls onAttach(Activity) when an activity hosts it; this flag keeps injection to a single
     * run.
     */
    public boolean injected = false;

    public HiltPhotoVideoBaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public void onAttach(Activity activity) {
        // The check rejects a second attach to a different activity, because the wrapper keeps the
        // first one.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses the context of the first attach; later calls leave the wrapper unchanged.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Flag is set before injecting, so an exception thrown during injection is not retried
            // on a later attach.
            injected = true;
            // The component must implement PhotoVideoFragmentInjector and this object must be a
            // PhotoVideoFragment, or these casts throw ClassCastException.
            PhotoVideoFragmentInjector injector = (PhotoVideoFragmentInjector) generatedComponent();
            injector.inject((PhotoVideoFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated for this fragment see its component through the wrapped context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before the first attach; after detach also null unless contextWrapperReady is set,
        // in which case the kept wrapper is returned.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt view models and leaves the rest to the default factory
        // passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
