/*
 * Gathers into one abstract type the Hilt interfaces an activity-level component must serve, plus
 * AdsInitializer. AppComponent.ActivityComponent extends it to serve activity, fragment-builder
 * and view-model entry points.
 */
package app.inject;

import app.inject.framework.AdsInitializer;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivity
    implements AdsInitializer, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {}
