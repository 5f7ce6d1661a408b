/*
 * Connects a view-binding fragment to Hilt injection for the wallpaper preview screen. Attaching
 * wraps the host context, and the component manager is created lazily. The generated component
 * then injects the concrete PreviewWallpaperFragment once. getContext returns the wrapped context
 * and the inflater is built on a wrapper, so subclass views see the Hilt context. The default
 * ViewModel factory goes through Hilt so injected ViewModels can be built.
 */
package app.ui.wallpaper;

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
import com.velmelix.igallery.ui.presentation.setwallpaper.PreviewWallpaperFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PreviewHiltFragment<Binding extends ViewBinding> extends BaseFragment<Binding> implements GeneratedComponentManager {
    /**
     * Built lazily in generatedComponent with double-checked locking; volatile so a thread that
     * skips the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Marked before injecting, so the two onAttach overloads, which both call inject, do not
     * inject the fields twice.
     */
    public boolean injected = false;

    public PreviewHiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.contextWrapper;
        // Passes on a first attach, when no wrapper exists yet; fails if the fragment is attached
        // again to an activity other than the one the wrapper was built for.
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
     * Creates the wrapper only once; hasContextOverride keeps the Hilt flag read from the
     * unwrapped context, which getContext consults while detached.
     */
    public final void injectContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContextOverride = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Casting requires the concrete class to be PreviewWallpaperFragment and the component to
     * implement PreviewInjector; otherwise a ClassCastException is thrown.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PreviewInjector) this.generatedComponent())
                    .inject((PreviewWallpaperFragment) this);
        }
    }

    
    /**
     * Null until injectContext first runs, then reused by each later getContext call.
     */
    public ContextWrapper contextWrapper;
    public boolean hasContextOverride;

    @NotNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped so views inflated through it reach this fragment's
        // Hilt bindings.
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
        // With no base context and the flag unset, null is returned as for a detached fragment;
        // otherwise the wrapper is built if needed and returned.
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
