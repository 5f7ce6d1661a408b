/*
 * Gives a view-binding fragment Hilt injection. On attach, it wraps the host context in a
 * component-aware wrapper once, then injects the fragment a single time from the component of a
 * lazily built FragmentComponentManager. getContext, onGetLayoutInflater and the default ViewModel
 * factory all route through that wrapper or Hilt's factory, so views and view models created later
 * see the fragment's component. The contextWrapper and injected fields let a repeated attach reuse
 * earlier work.
 */
package app.jalronex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.velmelix.igallery.ui.presentation.common.BaseFragment;
import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Base fragment that supplies the Hilt component and injects on attach. injectFragment casts this
 * to JalroNexFragment, so only that subclass may extend it.
 */
public abstract class HiltViewBindingFragment<Binding extends ViewBinding>
        extends BaseFragment<Binding>
        implements GeneratedComponentManager<Object> {

    /**
     * Created once by initContextWrapper and kept from then on; it is null until the first attach.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock;
    /**
     * Declared volatile so the unlocked null check in generatedComponent sees a manager published
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected;
    public boolean contextInjected;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // A repeated attach must come from the same activity as the stored wrapper; a different
        // activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initContextWrapper();
        this.injectFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the getContext fix flag, which getContext later uses to decide whether a
            // detached fragment returns null.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!this.injected) {
            // Set before injecting, so a repeated onAttach skips injection.
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((JalroNexFragment) this);
        }
    }

    @NotNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Inflaters from here carry the Hilt wrapper, so inflated views can reach the fragment's
        // component.
        LayoutInflater layoutInflater =
                LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
        return layoutInflater;
    }

    @NotNull
    @Override
    public final Object generatedComponent() {
        if (!(this.componentManager == null)) {
            return this.componentManager.generatedComponent();
        } else {
            synchronized (this.componentLock) {

                // Checked again under the lock, so two threads racing past the first check build
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }

            return this.componentManager.generatedComponent();
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // With contextInjected false and no host context, returns null like a detached fragment.
        // Otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @NotNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltViewBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {
        super(bindingInflater);
        this.componentLock = new Object();
        this.injected = false;
    }
}
