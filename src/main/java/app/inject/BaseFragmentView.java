/*
 * Combines the per-fragment injector interfaces with Hilt's fragment entry points into one
 * abstract type, which AppComponent.FragmentComponent extends. Any subclass must therefore provide
 * an inject method for each listed fragment type and the view-model factory lookup Hilt calls for
 * fragments.
 */
package app.inject;

import app.ui.fragment.MainNavHostInjector;
import app.jalronex.FragmentInjector;
import app.album.gallery.AlbumGalleryInjector;
import app.gallery.preview.PhotoVideoFragmentInjector;
import app.gallery.preview.PhotoVideoGalleryFragNewInjector;
import app.ui.base.SettingInjector;
import app.ui.wallpaper.PreviewInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseFragmentView
    implements
        MainNavHostInjector,
        FragmentInjector,
        AlbumGalleryInjector,
        PhotoVideoGalleryFragNewInjector,
        PhotoVideoFragmentInjector,
        SettingInjector,
        PreviewInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        FragmentComponent,
        GeneratedComponent {}
