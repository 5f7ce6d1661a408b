/*
 * Base for fragments injected through Hilt. It wraps the host context so the fragment's component
 * can be found, builds that component lazily, and injects the fragment once on first attach. Both
 * onAttach overloads call initContextWrapper before injectOnce, so the wrapper exists before
 * injection runs. The inflater returned by onGetLayoutInflater and the context returned by
 * getContext are both wrapped. injectOnce casts this to AlbumGalleryFragment and the component to
 * AlbumGalleryInjector, so a subclass of another type throws ClassCastException when it is
 * injected.
 */
package app.album.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velmelix.igallery.ui.presentation.common.BaseFragment;
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function3;

public abstract class HiltBaseFragment<Binding extends ViewBinding> extends BaseFragment<Binding> implements
        GeneratedComponentManager {

    /**
     * Built once by initContextWrapper and reused afterwards; nothing shown here clears it on
     * detach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix flag result. When it is true, getContext keeps returning the
     * wrapper even after the base context has become null.
     */
    public boolean isContextAttached;
    /**
     * Together with componentLock, the volatile field supports double-checked creation, so
     * concurrent callers of generatedComponent share a single FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true after the first injection, so attaching again does not inject the fragment a
     * second time.
     */
    public boolean injected = false;

    public HiltBaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        // The check passes on the first attach, when there is no wrapper yet, and when the
        // fragment reattaches to the same activity. Attaching to a different activity throws
        // IllegalStateException, because the stored wrapper would still belong to the old
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this inflater get a context wrapped for this fragment, so they can
        // reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids taking the lock once the manager exists. The second check
        // inside the lock stops two threads from both creating a manager.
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
        // Returns null only when the base context is gone and the flag was false. Otherwise the
        // wrapper is built if it is missing and then returned.
        if (super.getContext() == null && !isContextAttached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the one from DefaultViewModelFactories, so view models
        // are created through Hilt for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read only on the first call, when the wrapper is created, and later
            // calls keep that value.
            isContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before the inject call, so if injection throws, a later attach does
            // not try again.
            injected = true;
            ((AlbumGalleryInjector) this.generatedComponent()).inject((AlbumGalleryFragment) this);
        }
    }
}
