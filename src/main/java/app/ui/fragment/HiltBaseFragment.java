/*
 * Hilt-style base for the navigation host fragment. It wraps the fragment's context, lazily
 * creates its dependency component and injects the MainNavHostFragment subclass once. On attach,
 * initializeContext builds the context wrapper, then inject casts the generated component to
 * MainNavHostInjector and injects this fragment. The cast to MainNavHostFragment means only that
 * subclass can be injected. getContext, layout inflation and the default ViewModel factory all go
 * through the same component manager, so they share the fragment's bindings.
 */
package app.ui.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.velmelix.igallery.ui.presentation.common.MainNavHostFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends NavHostFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first attach and then kept; getContext hands out this wrapper instead of the raw
     * context.
     */
    public ContextWrapper contextWrapper;
    public boolean disableContextFix;
    /**
     * volatile together with componentLock lets generatedComponent's double-checked creation
     * publish the manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so a later onAttach does not inject fields a second time.
     */
    public boolean injected = false;

    public final void initializeContext() {
        // Only the first call builds the wrapper, which is why onAttach(Activity) checks that a
        // reattach comes from the same activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MainNavHostInjector) generatedComponent()).inject((MainNavHostFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this activity; a fragment retained
        // across a new activity would otherwise keep a wrapper for the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context as well, so views inflated for this fragment resolve
        // through the same component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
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
        // Before attachment there is no context to wrap unless the fix is disabled
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        // Once a base context exists, the wrapper is built on demand even if onAttach has not run
        // yet.
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels with Hilt-injected constructors can be created
        // for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
