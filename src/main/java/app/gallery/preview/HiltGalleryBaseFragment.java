/*
 * Gives a gallery fragment Hilt field injection and a Hilt-aware context. Either onAttach overload
 * builds the context wrapper once and then injects once; getContext and onGetLayoutInflater hand
 * out that wrapper, and getDefaultViewModelProviderFactory routes view models through Hilt. The
 * component manager is made lazily by generatedComponent and reused by every later call.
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
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

abstract public class HiltGalleryBaseFragment<Binding extends ViewBinding> extends BaseFragment<Binding> implements GeneratedComponentManager {

    /**
     * Written once under componentLock; volatile so a thread that skips the lock still sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * True when Hilt's getContext fix is disabled; then getContext keeps returning the wrapper
     * even after the fragment is detached.
     */
    public boolean contextWrapperReady;
    /**
     * Needed because AndroidX Fragment.onAttach(Context) also calls onAttach(Activity) when the
     * host is an activity, so both overloads may run for one attach.
     */
    public boolean injected = false;

    public HiltGalleryBaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {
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
        if (this.contextWrapper == null) {
            // Built from the context of the first attach and kept; a later call returns without
            // touching it.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a failed injection is not retried. The call below requires
            // this object to be a PhotoVideoGalleryFragNew and the component to implement
            // PhotoVideoGalleryFragNewInjector, else ClassCastException.
            this.injected = true;
            ((PhotoVideoGalleryFragNewInjector) this.generatedComponent()).inject((PhotoVideoGalleryFragNew) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper bound to this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before any attach, and after detach unless contextWrapperReady is set;
        // otherwise the stored wrapper, not the raw host context.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt view models and hands all others to the default factory
        // passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
