/*
 * Assembles the app's dependency graph for Hilt. One root object owns the application module, a
 * lazily built Room database and a single PreferenceStore. It hands out builders that create
 * activity-retained, activity, fragment and view-model components in turn. Each nested component
 * keeps a reference back to the root, so a view model at the bottom of the chain reaches the same
 * database and application context. View models come from one id-switched provider that builds
 * fresh caches, file stores and a Retrofit client around the shared database on every request.
 * MyApplication, MainActivity and MainNavHostFragment receive fields through inject methods.
 */
package app.inject;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.velmelix.igallery.MyApplication;
import com.velmelix.igallery.model.interactors.media.DeleteMedia;
import com.velmelix.igallery.ui.MainActivity;
import com.velmelix.igallery.ui.db.cache.database.AppDatabase;
import com.velmelix.igallery.ui.db.cache.implementation.AlbumCacheImpl;
import com.velmelix.igallery.ui.db.cache.implementation.DummyCacheImpl;
import com.velmelix.igallery.ui.db.cache.implementation.MediaCacheImpl;
import com.velmelix.igallery.ui.db.network.implementation.DummyNetworkImpl;
import com.velmelix.igallery.ui.presentation.common.CommonViewModel;
import com.velmelix.igallery.ui.presentation.common.MainNavHostFragment;
import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment;
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoFragment;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;
import com.velmelix.igallery.ui.presentation.select.UpdateDataViewModel;
import com.velmelix.igallery.ui.presentation.settings.SettingFragment;
import com.velmelix.igallery.ui.presentation.setwallpaper.PreviewWallpaperFragment;
import com.velmelix.igallery.ui.presentation.viewmodel.AlbumActionViewModel;
import com.velmelix.igallery.ui.presentation.viewmodel.MediaActionViewModel;
import com.velmelix.igallery.utils.ImageViewModel;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import app.data.cache.source.AlbumCacheDataSource;
import app.data.cache.source.MediaCacheDataSource;
import app.data.storage.source.StorageDataSource;
import com.velmelix.igallery.model.interactors.GetDummies;
import com.velmelix.igallery.model.interactors.album.AddAlbum;
import com.velmelix.igallery.model.interactors.album.GetAlbumById;
import com.velmelix.igallery.model.interactors.album.GetAllAlbum;
import com.velmelix.igallery.model.interactors.album.DeleteAlbum;
import com.velmelix.igallery.model.interactors.album.UpdateAlbum;
import app.data.repository.media.AlbumMediaLink;
import com.velmelix.igallery.model.interactors.media.GetMediaById;
import com.velmelix.igallery.model.interactors.media.GetMediaByIdAlbum;
import com.velmelix.igallery.model.interactors.media.AddMedia;
import app.data.repository.media.MediaStore2;
import app.cache.dao.AlbumDao;
import app.cache.dao.DummyDao;
import app.cache.dao.MediaDao;
import app.cache.mapper.AlbumMapper;
import app.cache.mapper.DummyMapper;
import app.cache.mapper.MediaMapper;
import app.network.service.PostService;
import app.network.config.ApiConfig;
import app.media.storage.MediaFileStore;
import app.ui.fragment.AppFragmentFactory;
import app.ui.filter.PreferenceStore;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Root component; BaseApplication creates one per application object, and every other component
 * here holds a reference to it rather than copying its state. The state it shares downward is the
 * DoubleCheck preference provider and the lazily built database.
 */
public final class AppComponent extends BaseFragment2 {

    /**
     * The preference provider is wrapped in DoubleCheck here. The first get() builds a
     * PreferenceStore, and every later get() on this component returns that same object.
     */
    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        preferencesProvider = DoubleCheck.provider(new SharedPreferencesProvider<>(this, 0));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ApplicationComponent(self);
    }

    /**
     * Read by injectApplication, ActivityComponent.injectMainActivity and FragmentComponent.inject
     * for MainNavHostFragment. The field is public and assignable, so replacing it after those
     * calls would give later callers a different PreferenceStore.
     */
    public Provider<PreferenceStore> preferencesProvider;
    /**
     * Source of the Application and its context for the database, the preferences file,
     * MediaFileStore, Glide and ImageViewModel.
     */
    public final ApplicationContextModule appModule;
    /**
     * Same object as this; it is passed to builders and providers in place of this.
     */
    public final AppComponent self = this;
    /**
     * Null until the first provideAppDatabase call. It is read and written only inside that
     * synchronized method, so reach it through the method.
     */
    private AppDatabase appDatabase;

    /**
     * The first call builds the Room database object; later calls return that same object. Callers
     * invoke this once per DAO they need rather than sharing one.
     */
    public final synchronized AppDatabase provideAppDatabase() {
        // The check and the build run under this component's monitor. Threads asking at the same
        // time wait, and then all of them receive the one database.
        if (appDatabase == null) {
            // Uses the application context from the module, so the database is tied to the
            // application rather than to an activity.
            final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
            // An outdated schema is dropped instead of migrated
            appDatabase = Room.databaseBuilder(context, AppDatabase.class, "db_gallery")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return appDatabase;
    }

    /**
     * Each call asks the Application for the private CLEAN_PREFERENCES file. Android returns the
     * same SharedPreferences object for a given name within a process, so repeated calls cost
     * little and all read one file.
     */
    public final SharedPreferences provideSharedPreferences() {
        final Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule);
        return application.getSharedPreferences("CLEAN_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * Static and takes the component explicitly; each call uses the shared database object.
     */
    public static AlbumCacheDataSource provideAlbumCache(final AppComponent appComponent) {
        AppDatabase database = appComponent.provideAppDatabase();
        AlbumDao albumDao = database.albumDao();
        // A null DAO stops here with NullPointerException and this message, instead of failing
        // later inside AlbumCacheImpl.
        Objects.requireNonNull(albumDao, "Cannot return null from a non-@Nullable @Provides method");
        // Creates a new AlbumCacheImpl and AlbumMapper on every call; only the database behind
        // them is shared.
        return new AlbumCacheImpl(albumDao, new AlbumMapper());
    }

    /**
     * Same pattern as provideAlbumCache, for media: shared database, a new MediaCacheImpl and
     * MediaMapper per call, and NullPointerException if mediaDao() gives null.
     */
    public static MediaCacheDataSource provideMediaCache(final AppComponent appComponent) {
        AppDatabase database = appComponent.provideAppDatabase();
        MediaDao mediaDao = database.mediaDao();
        Objects.requireNonNull(mediaDao, "Cannot return null from a non-@Nullable @Provides method");
        return new MediaCacheImpl(mediaDao, new MediaMapper());
    }

    /**
     * Builds a new MediaFileStore on the application context for each call. No database is
     * involved, so this never triggers provideAppDatabase.
     */
    public static StorageDataSource provideStorage(final AppComponent appComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
        return new MediaFileStore(context);
    }

    /**
     * An empty set binds no value for Hilt's fragment getContext flag, so the library falls back
     * to its default behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Called from BaseApplication.onCreate before Application.onCreate runs. The get() here builds
     * the PreferenceStore unless an earlier call already did.
     */
    @Override
    public void injectApplication(MyApplication myApplication) {
        // The field prefUtil receives the PreferenceStore singleton, the same instance
        // MainActivity and AppFragmentFactory get.
        myApplication.prefUtil = preferencesProvider.get();
    }

    /**
     * Builds a PreferenceStore over the CLEAN_PREFERENCES file and an editor of that same file. T
     * is only cast, never checked: get() always returns a PreferenceStore, so a provider typed to
     * anything else fails with ClassCastException where the result is used.
     */
    public static final class SharedPreferencesProvider<T> implements Provider<T> {
        public SharedPreferencesProvider(AppComponent appComponent, int i) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        @SuppressWarnings("unchecked")
        public T get() {
            // Both calls name the same file, so the reader and the editor work on one
            // SharedPreferences object.
            SharedPreferences sharedPreferences =
                    appComponent.provideSharedPreferences();
            SharedPreferences editorPreferences =
                    appComponent.provideSharedPreferences();
            // Returns a new PreferenceStore on every get(). The single shared instance comes from
            // the DoubleCheck wrapper in the AppComponent constructor, not from this class.
            return (T) new PreferenceStore(
                    sharedPreferences, editorPreferences.edit());
        }

        public final AppComponent appComponent;
    }

    /**
     * Component that Hilt keeps across configuration changes of an activity. It owns one lifecycle
     * object and gives out builders for activity components that point back to it and to the root.
     */
    public static final class ActivityRetainedComponent extends BaseActivityRetained {

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The provider is raw, hence the cast; through DoubleCheck, every call on this
            // component returns the same lifecycle object.
            return (ActivityRetainedLifecycle) factory.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityScopedComponent(appComponent, self);
        }

        /**
         * Raw provider of the retained lifecycle, set once in the constructor.
         */
        public Provider factory;
        public final ActivityRetainedComponent self = this;
        public final AppComponent appComponent;

        public ActivityRetainedComponent(AppComponent appComponent) {

            this.appComponent = appComponent;
            // Wrapping the factory in DoubleCheck turns its new-object-per-get into one lifecycle
            // per retained component.
            factory = DoubleCheck.provider(new ActivityRetainedFactory<>(appComponent, self, 0));
        }

        /**
         * get() asks Hilt's retained-lifecycle factory for a new lifecycle object on every call;
         * the DoubleCheck around it is what limits this to one.
         */
        public static final class ActivityRetainedFactory<T> implements Provider<T> {

            @Override // javax.inject.Provider
            @SuppressWarnings("unchecked")
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }

            public ActivityRetainedFactory(AppComponent appComponent,
                                           ActivityRetainedComponent activityRetainedComponent,
                                           int i) {

            }
        }
    }

    /**
     * Builder that retainedComponentBuilder returns. It only creates ActivityRetainedComponent
     * objects, a new one on every build().
     */
    public static final class ApplicationComponent implements ActivityRetainedComponentBuilder {

        public final AppComponent appComponent;

        public ApplicationComponent(AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(appComponent);
        }
    }

    /**
     * Built by ServiceComponent.build() with that request's SavedStateHandle. Hilt's factory looks
     * up the requested view model by class name in getHiltViewModelMap and calls the matching
     * provider.
     */
    public static final class ViewModelComponent extends BaseViewModel {

        /**
         * None of these providers is wrapped in DoubleCheck, so each get() constructs a new view
         * model with new use-case objects.
         */
        public Provider<CommonViewModel> commonViewModel;
        public Provider<UpdateDataViewModel> updateDataViewModel;
        public Provider<MediaActionViewModel> mediaActionViewModel;
        public Provider<ImageViewModel> imageViewModel;
        public Provider<AlbumActionViewModel> albumActionViewModel;

        /**
         * Builds a new map on each call; the raw casts widen the typed providers to
         * Provider<ViewModel>. ImmutableMap.of throws IllegalArgumentException on a repeated key,
         * so two entries with the same class name make this method throw.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return ImmutableMap.<String, Provider<ViewModel>>of("com.velmelix.igallery.ui.presentation.viewmodel.AlbumActionViewModel",
                    (Provider) albumActionViewModel,
                    "com.velmelix.igallery.ui.presentation.common.CommonViewModel",
                    (Provider) commonViewModel,
                    "com.velmelix.igallery.utils.ImageViewModel", (Provider) imageViewModel,
                    "com.velmelix.igallery.ui.presentation.viewmodel.MediaActionViewModel",
                    (Provider) mediaActionViewModel,
                    "com.velmelix.igallery.ui.presentation.select.UpdateDataViewModel",
                    (Provider) updateDataViewModel);
        }

        public final ViewModelComponent self = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        /**
         * Passed to AlbumActionViewModel, CommonViewModel and MediaActionViewModel. It is null if
         * the builder's savedStateHandle was never called before build().
         */
        public final SavedStateHandle handle;

        public ViewModelComponent(AppComponent appComponent,
                                  ActivityRetainedComponent activityRetainedComponent,
                                  SavedStateHandle g0Var) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            handle = g0Var;
            // These ids must agree with the switch in ViewModelFactory.get: 0 album actions, 1
            // common, 2 image, 3 media actions, 4 update data. Pairing a field with the wrong id
            // makes its provider return another class, which fails with ClassCastException where
            // the caller uses it.
            this.albumActionViewModel = new ViewModelFactory<>(appComponent, activityRetainedComponent, self, 0);
            this.commonViewModel = new ViewModelFactory<>(appComponent, activityRetainedComponent, self, 1);
            this.imageViewModel = new ViewModelFactory<>(appComponent, activityRetainedComponent, self, 2);
            this.mediaActionViewModel = new ViewModelFactory<>(appComponent, activityRetainedComponent, self, 3);
            this.updateDataViewModel = new ViewModelFactory<>(appComponent, activityRetainedComponent, self, 4);
        }

        /**
         * One provider class serves all five view models. The id chosen in the ViewModelComponent
         * constructor selects the branch, and every branch reads the root component for its
         * dependencies.
         */
        public static final class ViewModelFactory<T> implements Provider<T> {

            @Override // javax.inject.Provider
            @SuppressWarnings("unchecked")
            public T get() {
                // Any id outside 0 to 4 reaches default and throws AssertionError carrying that
                // id.
                switch (id) {
                    case 0:
                        // Each cache argument comes from its own provideAlbumCache or
                        // provideMediaCache call. This branch builds six caches on the shared
                        // database: five album caches and one media cache.
                        return (T) new AlbumActionViewModel(viewModelComponent.handle,
                                new AddAlbum(AppComponent.provideAlbumCache(viewModelComponent.appComponent)),
                                new DeleteAlbum(AppComponent.provideAlbumCache(viewModelComponent.appComponent),
                                        AppComponent.provideMediaCache(viewModelComponent.appComponent),
                                        AppComponent.provideStorage(viewModelComponent.appComponent)),
                                new UpdateAlbum(AppComponent.provideAlbumCache(viewModelComponent.appComponent)),
                                new GetAlbumById(AppComponent.provideAlbumCache(viewModelComponent.appComponent)),
                                new GetAllAlbum(
                                        AppComponent.provideAlbumCache(viewModelComponent.appComponent)));
                    case 1: {
                        // DAO and Retrofit instance are created anew for every CommonViewModel;
                        // the database is shared.
                        AppDatabase database = viewModelComponent.appComponent.provideAppDatabase();
                        DummyDao dummyDao = database.dummyDao();
                        // Same null check as the cache providers, applied to the dummy DAO.
                        Objects.requireNonNull(dummyDao, "Cannot return null from a non-@Nullable @Provides method");
                        DummyCacheImpl dummyCache = new DummyCacheImpl(dummyDao, new DummyMapper());
                        // Retrofit rejects a base URL that does not end in a slash, so keep the
                        // trailing '/'. Gson is the only converter, so bodies are read and written
                        // as JSON.
                        // The base URL is a setting: the system property igallery.baseUrl, else the
                        // address the app names.
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(System.getProperty("igallery.baseUrl", "http://203.0.113.10/api/v1/public/mails/"))
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        // PostService must be an interface, or create() throws
                        // IllegalArgumentException.
                        PostService dummyApi = retrofit.create(PostService.class);
                        // The view model's single use case takes both the local dummy cache and
                        // the network source built just above.
                        return (T) new CommonViewModel(viewModelComponent.handle,
                                new GetDummies(
                                        dummyCache,
                                        new DummyNetworkImpl(dummyApi,
                                                new ApiConfig())));
                    }
                    // ImageViewModel gets the application context and one media cache, but no
                    // SavedStateHandle. Here appComponent and viewModelComponent.appComponent are
                    // the same root object.
                    case 2:
                        return (T) new ImageViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                                new MediaStore2(
                                        AppComponent.provideMediaCache(viewModelComponent.appComponent)));
                    // Besides the caches, this branch creates two MediaFileStore objects, one each
                    // for AddMedia and DeleteMedia. It passes the application context as the last
                    // argument.
                    case 3:
                        // This branch builds nine caches on the shared database: three album
                        // caches and six media caches.
                        return (T) new MediaActionViewModel(viewModelComponent.handle,
                                new AddMedia(AppComponent.provideAlbumCache(viewModelComponent.appComponent),
                                        AppComponent.provideMediaCache(viewModelComponent.appComponent),
                                        AppComponent.provideStorage(viewModelComponent.appComponent)),
                                new DeleteMedia(AppComponent.provideAlbumCache(viewModelComponent.appComponent),
                                        AppComponent.provideMediaCache(viewModelComponent.appComponent),
                                        AppComponent.provideStorage(viewModelComponent.appComponent)),
                                new AlbumMediaLink(AppComponent.provideAlbumCache(viewModelComponent.appComponent),
                                        AppComponent.provideMediaCache(viewModelComponent.appComponent)),
                                new MediaStore2(
                                        AppComponent.provideMediaCache(viewModelComponent.appComponent)),
                                new GetMediaById(
                                        AppComponent.provideMediaCache(viewModelComponent.appComponent)),
                                new GetMediaByIdAlbum(
                                        AppComponent.provideMediaCache(viewModelComponent.appComponent)),
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
                    // Takes nothing from the graph, so neither the handle nor the root is used in
                    // this branch.
                    case 4:
                        return (T) new UpdateDataViewModel();
                    default:
                        throw new AssertionError(id);
                }
            }

            public final AppComponent appComponent;
            public final ViewModelComponent viewModelComponent;
            /**
             * Fixed at construction; only get() reads it.
             */
            public final int id;

            public ViewModelFactory(AppComponent appComponent,
                                    ActivityRetainedComponent activityRetainedComponent,
                                    ViewModelComponent viewModelComponent,
                                    int i) {
                this.appComponent = appComponent;
                this.viewModelComponent = viewModelComponent;
                id = i;
            }
        }
    }

    /**
     * Builder for FragmentComponent, handed out by ActivityComponent. fragment() stores its
     * argument and returns this for chaining; a second call replaces the first. build() passes the
     * current value, or null if fragment() was never called.
     */
    public static final class ViewComponent implements FragmentComponentBuilder {
        public Fragment fragment;

        public final AppComponent appComponent;
        public final ActivityComponent activityComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewComponent(AppComponent appComponent,
                             ActivityRetainedComponent activityRetainedComponent,
                             ActivityComponent activityComponent) {

            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new AppComponent.FragmentComponent(appComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Builder for ActivityComponent, handed out by ActivityRetainedComponent. activity() stores
     * its argument and returns this; build() passes whichever activity was set last, or null.
     */
    public static final class ActivityScopedComponent implements ActivityComponentBuilder {
        public Activity activity;

        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityScopedComponent(AppComponent appComponent,
                                       ActivityRetainedComponent activityRetainedComponent) {

            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new AppComponent.ActivityComponent(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Component for one activity. It hands out fragment builders linked to itself, supplies the
     * view-model factory pieces Hilt needs for the activity, and fills MainActivity's field.
     */
    public static final class ActivityComponent extends BaseActivity {

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Returns a new builder per call; fragments built from it reach this activity
            // component and, through it, its view-model factory.
            return new ViewComponent(appComponent, activityRetainedComponent, self);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call returns a new InternalFactoryFactory holding the application, the key set
            // and a fresh ServiceComponent. A null application throws NullPointerException first.
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule);
            // Keys of the view models that get their factory from this component
            ImmutableSet<String> keys = ImmutableSet.of("com.velmelix.igallery.ui.presentation.viewmodel.AlbumActionViewModel",
                    "com.velmelix.igallery.ui.presentation.common.CommonViewModel",
                    "com.velmelix.igallery.utils.ImageViewModel",
                    "com.velmelix.igallery.ui.presentation.viewmodel.MediaActionViewModel",
                    "com.velmelix.igallery.ui.presentation.select.UpdateDataViewModel");
            // The key strings must stay identical to those in ViewModelComponent.getHiltViewModelMap();
            // ImmutableSet.of drops duplicates silently.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    application,
                    keys, new ServiceComponent(appComponent, activityRetainedComponent));
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            // prefUtil is the only field this component sets on MainActivity.
            mainActivity.prefUtil = appComponent.preferencesProvider.get();
        }

        public final ActivityComponent self = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityComponent(final AppComponent appComponent,
                                 final ActivityRetainedComponent activityRetainedComponent,
                                 Activity activity) {

            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Builder for ViewModelComponent, passed into the internal factory. savedStateHandle()
         * replaces any earlier handle, and build() passes the current one, so the handle must be
         * set before each build().
         */
        public static final class ServiceComponent implements ViewModelComponentBuilder {
            public SavedStateHandle handle;
            public final AppComponent appComponent;
            public final ActivityRetainedComponent activityRetainedComponent;

            public ServiceComponent(AppComponent appComponent,
                                    ActivityRetainedComponent activityRetainedComponent) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.handle = handle;
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new AppComponent.ViewModelComponent(appComponent, activityRetainedComponent, handle);
            }
        }
    }

    /**
     * Component for one fragment. Only inject for MainNavHostFragment sets anything; the other six
     * inject methods have empty bodies, so those fragments receive no fields from here.
     */
    public static final class FragmentComponent extends BaseFragmentView {

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so fragment view models use the same key set
            // and builder chain. Each call still returns a new factory object.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(PhotoVideoGalleryFragNew photoVideoGalleryFragNew) {
        }

        @Override
        public void inject(JalroNexFragment jalroNexFragment) {
        }

        @Override
        public void inject(AlbumGalleryFragment albumGalleryFragment) {
        }

        @Override
        public void inject(PreviewWallpaperFragment previewWallpaperFragment) {
        }

        @Override
        public void inject(SettingFragment settingFragment) {
        }

        @Override
        public void inject(PhotoVideoFragment photoVideoFragment) {
        }

        /**
         * Gets the application-scoped Glide RequestManager and sets its default options. It then
         * gives MainNavHostFragment a fragment factory built on that manager and the shared
         * PreferenceStore.
         */
        @Override
        public void inject(MainNavHostFragment mainNavHostFragment) {

            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
            // Given the application context, Glide returns its one application-wide
            // RequestManager, so the defaults set below also apply to every other user of that
            // manager.
            RequestManager requestManager = Glide.with(context);

            // Default image options: ARGB_8888 decoding and the folder thumbnail drawable
            DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
            RequestOptions defaultOptions = new RequestOptions()
                    .format(format)
                    .placeholder(R.drawable.ic_folder_thumnail);
            // The lock is the shared manager itself, so concurrent injections set the defaults one
            // at a time.
            synchronized (requestManager) {
                requestManager.setDefaultRequestOptions(defaultOptions);
            }

            // fragmentFactory gets the factory, built with the shared PreferenceStore singleton.
            mainNavHostFragment.fragmentFactory = new AppFragmentFactory(
                    requestManager, appComponent.preferencesProvider.get());
        }

        public final AppComponent appComponent;
        public final ActivityComponent activityComponent;

        public FragmentComponent(AppComponent appComponent,
                                 ActivityRetainedComponent activityRetainedComponent,
                                 ActivityComponent activityComponent,
                                 Fragment fragment) {

            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }
    }
}
