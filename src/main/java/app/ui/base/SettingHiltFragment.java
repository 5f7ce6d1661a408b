/*
 * Connects a view-binding fragment to Hilt injection. On attach it wraps the host context, then
 * asks a lazily created component manager for the generated component and injects the concrete
 * settings fragment through it, once. getContext returns the wrapped context, and the layout
 * inflater is built on a wrapper as well, so views inflated by subclasses see the Hilt context.
 * The default ViewModel factory is routed through Hilt so injected ViewModels can be created.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.velmelix.igallery.ui.presentation.common.BaseFragment;
import com.velmelix.igallery.ui.presentation.settings.SettingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SettingHiltFragment<Binding extends ViewBinding> extends BaseFragment<Binding> implements GeneratedComponentManager {
    /**
     * Created on first use by generatedComponent under double-checked locking; volatile so another
     * thread never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call so both onAttach overloads, which each call inject, inject the
     * fields at most once.
     */
    public boolean injected = false;

    public SettingHiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.contextWrapper;
        // A first attach, with no wrapper yet, always passes; a later attach to a different
        // activity than the wrapper was built for fails here.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContext();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectContext();
        this.inject();
    }

    /**
     * Builds the wrapper only when none exists, so later calls, including those from getContext,
     * reuse it; hasContextOverride stores the Hilt flag read from the unwrapped context.
     */
    public final void injectContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContextOverride = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The cast requires the concrete fragment to be a SettingFragment and the component to
     * implement SettingInjector, or a ClassCastException is thrown.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SettingInjector) this.generatedComponent()).inject((SettingFragment) this);
        }
    }

    
    /**
     * Null until injectContext first runs; after that the same wrapper is returned by every
     * getContext call.
     */
    public ContextWrapper contextWrapper;
    public boolean hasContextOverride;

    @NotNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets inflated views resolve Hilt-injected dependencies
        // from this fragment.
        return LayoutInflater.from((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
    }

    @NotNull
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Detached with the flag unset gives null, as a plain fragment would; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.hasContextOverride) {
            return null;
        } else {
            this.injectContext();
            return this.contextWrapper;
        }
    }

    @NotNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
