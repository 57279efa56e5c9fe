/*
 * Builds the application's object graph with Dagger and pushes dependencies into the app's Android
 * classes. The Builder collects the application instance and an AppModule, and the constructor
 * runs initialize, which assigns one Provider per dependency. Most shared services are wrapped in
 * DoubleCheck so each is created once per component, while view-model providers are left unscoped
 * and create a new instance on every get. Activities and services are injected through dispatching
 * injectors whose maps point at builders for per-instance subcomponents, and the MainActivity
 * subcomponent holds a second map of builders for its fragments. Every subcomponent reads from the
 * root's providers, so the application, receivers, activity, fragments and services all share
 * singletons such as FeedRepo, AuthenticationManager and AudioManager.
 */
package com.alroren.platform.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.alroren.platform.AppMediaCompanionService;
import com.alroren.platform.AppMediaCompanionService_MembersInjector;
import com.alroren.platform.AlrorenApplication;
import com.alroren.platform.AlrorenApplication_MembersInjector;
import com.alroren.platform.HomeFragment;
import com.alroren.platform.HomeFragment_MembersInjector;
import com.alroren.platform.HomeTutorialDialog;
import com.alroren.platform.HomeTutorialDialog_MembersInjector;
import com.alroren.platform.HomeViewModel;
import com.alroren.platform.HomeViewModel_Factory;
import com.alroren.platform.MainActivity;
import com.alroren.platform.MainActivity_MembersInjector;
import com.alroren.platform.MainViewModel;
import com.alroren.platform.MainViewModel_Factory;
import com.alroren.platform.SplashDialogFragment;
import com.alroren.platform.SplashDialogFragment_MembersInjector;
import com.alroren.platform.SplashViewModel;
import com.alroren.platform.SplashViewModel_Factory;
import com.alroren.platform.WebViewFragment;
import com.alroren.platform.auto.MediaBrowserService;
import com.alroren.platform.auto.MediaBrowserService_MembersInjector;
import com.alroren.platform.WebViewFragmentViewModel;
import com.alroren.platform.WebViewFragmentViewModel_Factory;
import com.alroren.platform.WebViewFragment_MembersInjector;
import com.alroren.platform.ad.AdHomeViewModel_Factory;
import com.alroren.platform.ad.AdSyncFragment;
import com.alroren.platform.ad.AdSyncFragment_MembersInjector;
import com.alroren.platform.ad.AdSyncViewModel;
import com.alroren.platform.ad.AdSyncViewModel_Factory;
import com.alroren.platform.alarm.AlarmFragment;
import com.alroren.platform.alarm.AlarmFragment_MembersInjector;
import com.alroren.platform.alarm.AlarmReceiver;
import com.alroren.platform.alarm.AlarmReceiver_MembersInjector;
import com.alroren.platform.alarm.AlarmViewModel;
import com.alroren.platform.alarm.AlarmViewModel_Factory;
import com.alroren.platform.alarm.RebootReceiver;
import com.alroren.platform.alarm.RebootReceiver_MembersInjector;
import com.alroren.platform.bottomplayer.BottomPlayerFragment;
import com.alroren.platform.bottomplayer.BottomPlayerFragment_MembersInjector;
import com.alroren.platform.bottomplayer.BottomViewModel;
import com.alroren.platform.bottomplayer.BottomViewModel_Factory;
import com.alroren.platform.contact.ContactFragment;
import com.alroren.platform.contact.ContactFragment_MembersInjector;
import com.alroren.platform.contact.ContactViewModel;
import com.alroren.platform.contact.ContactViewModel_Factory;
import com.alroren.platform.discovery.DiscoveryDescriptionDialogFragment;
import com.alroren.platform.discovery.DiscoveryDescriptionDialogFragment_MembersInjector;
import com.alroren.platform.discovery.DiscoveryFragment;
import com.alroren.platform.discovery.DiscoveryFragment_MembersInjector;
import com.alroren.platform.discovery.DiscoverySingleFragment;
import com.alroren.platform.discovery.DiscoverySingleFragment_MembersInjector;
import com.alroren.platform.discovery.DiscoveryViewModel;
import com.alroren.platform.discovery.DiscoveryViewModel_Factory;
import com.alroren.platform.discovery.DiscoveryViewModel_MembersInjector;
import com.alroren.platform.forgot.ForgotFragment;
import com.alroren.platform.forgot.ForgotFragment_MembersInjector;
import com.alroren.platform.forgot.ForgotViewModel;
import com.alroren.platform.forgot.ForgotViewModel_Factory;
import com.alroren.platform.forgot.ForgotViewModel_MembersInjector;
import com.alroren.platform.login.LoginFragment;
import com.alroren.platform.login.LoginFragment_MembersInjector;
import com.alroren.platform.login.LoginViewModel;
import com.alroren.platform.login.LoginViewModel_Factory;
import com.alroren.platform.login.LoginViewModel_MembersInjector;
import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.manager.AudioManager_Factory;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.manager.AuthenticationManager_Factory;
import com.alroren.platform.manager.DownloadManager;
import com.alroren.platform.manager.DownloadManager_Factory;
import com.alroren.platform.model.AdDao;
import com.alroren.platform.model.NewsContentDao;
import com.alroren.platform.model.NewsDao;
import com.alroren.platform.model.PodcastContentDao;
import com.alroren.platform.model.PodcastDao;
import com.alroren.platform.model.StreamContentDao;
import com.alroren.platform.model.StreamDao;
import com.alroren.platform.model.UtilitiesContentDao;
import com.alroren.platform.model.UtilitiesDao;
import com.alroren.platform.network.WebService;
import com.alroren.platform.news.NewsHomeFragment;
import com.alroren.platform.news.NewsHomeFragment_MembersInjector;
import com.alroren.platform.news.NewsHomeViewModel;
import com.alroren.platform.news.NewsHomeViewModel_Factory;
import com.alroren.platform.podcasthome.PodcastFragment;
import com.alroren.platform.podcasthome.PodcastFragment_MembersInjector;
import com.alroren.platform.podcasthome.PodcastHomeFragment;
import com.alroren.platform.podcasthome.PodcastHomeFragment_MembersInjector;
import com.alroren.platform.podcasthome.PodcastHomeViewModel;
import com.alroren.platform.podcasthome.PodcastHomeViewModel_Factory;
import com.alroren.platform.podcasthome.PodcastViewModel;
import com.alroren.platform.podcasthome.PodcastViewModel_Factory;
import com.alroren.platform.podcasthome.PodcastViewModel_MembersInjector;
import com.alroren.platform.profile.ProfileFragment;
import com.alroren.platform.profile.ProfileFragment_MembersInjector;
import com.alroren.platform.profile.ProfileViewModel;
import com.alroren.platform.profile.ProfileViewModel_Factory;
import com.alroren.platform.profile.ProfileViewModel_MembersInjector;
import com.alroren.platform.repo.AlarmRepository;
import com.alroren.platform.repo.AlarmRepository_Factory;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.AppConfigRepository_Factory;
import com.alroren.platform.repo.AppDatabase;
import com.alroren.platform.repo.ContactRepository;
import com.alroren.platform.repo.ContactRepository_Factory;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.repo.FeedRepo_Factory;
import com.alroren.platform.signup.MoreInfoFragment;
import com.alroren.platform.signup.MoreInfoFragment_MembersInjector;
import com.alroren.platform.signup.MoreInfoViewModel;
import com.alroren.platform.signup.MoreInfoViewModel_Factory;
import com.alroren.platform.signup.MoreInfoViewModel_MembersInjector;
import com.alroren.platform.signup.SignUpFragment;
import com.alroren.platform.signup.SignUpFragment_MembersInjector;
import com.alroren.platform.signup.SignUpViewModel;
import com.alroren.platform.signup.SignUpViewModel_Factory;
import com.alroren.platform.stream.StreamHomeFragment;
import com.alroren.platform.stream.StreamHomeFragment_MembersInjector;
import com.alroren.platform.stream.StreamHomeViewModel;
import com.alroren.platform.stream.StreamHomeViewModel_Factory;
import com.alroren.platform.streamplayer.StreamPlayerFragment;
import com.alroren.platform.streamplayer.StreamPlayerFragment_MembersInjector;
import com.alroren.platform.streamplayer.StreamViewModel;
import com.alroren.platform.streamplayer.StreamViewModel_Factory;
import com.alroren.platform.util.AnalyticsManager;
import com.alroren.platform.util.AnalyticsManager_Factory;
import com.alroren.platform.util.PreferencesManager;
import com.alroren.platform.util.PreferencesManager_Factory;
import com.alroren.platform.util.StringFormatter;
import com.alroren.platform.util.StringFormatter_Factory;
import com.alroren.platform.utilities.UtilitiesHomeFragment;
import com.alroren.platform.utilities.UtilitiesHomeFragment_MembersInjector;
import com.alroren.platform.utilities.UtilitiesHomeViewModel;
import com.alroren.platform.utilities.UtilitiesHomeViewModel_Factory;
import com.alroren.platform.widget.AlarmBindingAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Root component implementation. It can only be created through builder(), because the constructor
 * is private. The class-level unchecked suppression covers the raw (Provider) casts used below.
 * Java generics are invariant, so a Provider of a concrete builder type cannot be placed directly
 * into a map whose values are Provider<AndroidInjector.Factory<? extends X>> or
 * Provider<ViewModel>; the raw cast bridges that gap at compile time. The same cast is applied to
 * every map entry.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Unscoped. Each get builds a new AdSyncViewModel around the shared AudioManager singleton. It
     * is reached only through the view-model map.
     */
    private Provider<AdSyncViewModel> adSyncViewModelProvider;
    /**
     * DoubleCheck singleton. AlarmViewModel, AlarmReceiver and RebootReceiver all receive this
     * same repository object, so the UI and both receivers work on one instance.
     */
    private Provider<AlarmRepository> alarmRepositoryProvider;
    private Provider<AlarmViewModel> alarmViewModelProvider;
    /**
     * Singleton built from the application Context. Its only consumer in this class is
     * AlarmRepository, so it must be assigned before alarmRepositoryProvider in initialize.
     */
    private Provider<AnalyticsManager> analyticsManagerProvider;
    /**
     * DoubleCheck singleton that is injected almost everywhere: into the application,
     * MainActivity, most fragments, and several view models and managers. Because it is memoized,
     * every one of them holds the same object.
     */
    private Provider<AppConfigRepository> appConfigRepositoryProvider;
    /**
     * Each get returns a brand-new builder. The dispatching service injector therefore creates a
     * fresh subcomponent for every AppMediaCompanionService instance it injects.
     */
    private Provider<ServiceBuilderModule_ContributeAppMediaCompanionService.AppMediaCompanionServiceSubcomponent.Builder> appMediaCompanionServiceSubcomponentBuilderProvider;
    /**
     * Singleton shared by the podcast, bottom-player, stream and ad-sync view models, by the
     * player fragments and by both services. Every consumer ends up holding one and the same
     * AudioManager.
     */
    private Provider<AudioManager> audioManagerProvider;
    /**
     * Singleton that depends on Context, WebService, PreferencesManager, AppConfigRepository and
     * FirebaseAnalytics. All five providers must be assigned before it in initialize.
     */
    private Provider<AuthenticationManager> authenticationManagerProvider;
    private Provider<BottomViewModel> bottomViewModelProvider;
    private Provider<ContactRepository> contactRepositoryProvider;
    private Provider<ContactViewModel> contactViewModelProvider;
    private Provider<DiscoveryViewModel> discoveryViewModelProvider;
    /**
     * Singleton built from Context and the shared Moshi instance. PodcastViewModel,
     * PodcastFragment and MediaBrowserService all receive this object.
     */
    private Provider<DownloadManager> downloadManagerProvider;
    /**
     * Like the companion-service builder provider, it returns a new builder per get. As a result,
     * each MediaBrowserService instance gets its own subcomponent.
     */
    private Provider<ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent.Builder> mediaBrowserServiceSubcomponentBuilderProvider;
    /**
     * Central DoubleCheck singleton that many view models, fragments, MainActivity and
     * MediaBrowserService depend on. It is built from 14 providers, so it is assigned late in
     * initialize.
     */
    private Provider<FeedRepo> feedRepoProvider;
    private Provider<ForgotViewModel> forgotViewModelProvider;
    /**
     * Single HTTP Cache built from Context. The OkHttpClient provider takes this provider, so all
     * network traffic through that client shares one cache.
     */
    private Provider<Cache> getOkHttpCacheProvider;
    /**
     * One OkHttpClient is shared by WebService and Picasso. API calls and image loading therefore
     * use the same client and the same cache.
     */
    private Provider<OkHttpClient> getOkHttpClientProvider;
    private Provider<HomeViewModel> homeViewModelProvider;
    private Provider<LoginViewModel> loginViewModelProvider;
    /**
     * Sole value in the activity injector map. Each get hands out a fresh builder, so every
     * MainActivity instance gets its own MainActivitySubcomponentImpl.
     */
    private Provider<ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<MainViewModel> mainViewModelProvider;
    /**
     * Provides a map from view-model class to that class's Provider. The map holds providers
     * rather than instances, so a view model is only constructed when its provider's get is
     * called. ViewModelFactory is built on top of it.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    private Provider<MoreInfoViewModel> moreInfoViewModelProvider;
    private Provider<NewsHomeViewModel> newsHomeViewModelProvider;
    private Provider<PodcastHomeViewModel> podcastHomeViewModelProvider;
    private Provider<PodcastViewModel> podcastViewModelProvider;
    /**
     * Singleton built from Context. It is injected into AuthenticationManager and AudioManager and
     * into several UI classes, so they all share one preferences object.
     */
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<ProfileViewModel> profileViewModelProvider;
    private Provider<AdDao> provideAdDaoProvider;
    /**
     * Built by AppModule from the application itself rather than from provideContextProvider. All
     * nine DAO providers take this provider, so every DAO comes from a single database instance.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;
    /**
     * Context derived by AppModule from the application instance and memoized. Most app-wide
     * services receive this object rather than the application.
     */
    private Provider<Context> provideContextProvider;
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
    /**
     * One Executor shared by AlarmRepository, FeedRepo, PodcastViewModel and MainActivity. Any
     * work they submit goes to the same executor.
     */
    private Provider<Executor> provideHttpExecutorProvider;
    /**
     * Memoized MutableLiveData. Every consumer therefore gets the same LiveData object, and a
     * value set by one is seen by its observers. In this class it is read only when injecting
     * AppMediaCompanionService.
     */
    private Provider<MutableLiveData<Boolean>> provideMainActivityRunningProvider;
    /**
     * Wraps the shared Moshi instance. It is passed into WebService creation together with the
     * OkHttpClient.
     */
    private Provider<MoshiConverterFactory> provideMoshiConverterFactoryProvider;
    private Provider<Moshi> provideMoshiProvider;
    private Provider<NewsContentDao> provideNewsContentDaoProvider;
    private Provider<NewsDao> provideNewsDaoProvider;
    /**
     * Singleton image loader built from Context and the shared OkHttpClient. It is injected into
     * MainActivity and into most fragments and dialogs.
     */
    private Provider<Picasso> providePicassoProvider;
    private Provider<PodcastContentDao> providePodcastContentDaoProvider;
    private Provider<PodcastDao> providePodcastDaoProvider;
    private Provider<StreamContentDao> provideStreamContentDaoProvider;
    private Provider<StreamDao> provideStreamDaoProvider;
    private Provider<UtilitiesContentDao> provideUtilitiesContentDaoProvider;
    private Provider<UtilitiesDao> provideUtilitiesDaoProvider;
    /**
     * Singleton network API built from the shared client and the Moshi converter. FeedRepo,
     * AuthenticationManager and several fragments all use this one instance.
     */
    private Provider<WebService> provideWebserviceProvider;
    /**
     * Direct reference to the application, copied from the builder in initialize. It is the same
     * object that seedInstanceProvider wraps, and it is handed to MainActivity as its application
     * field.
     */
    private AlrorenApplication seedInstance;
    /**
     * InstanceFactory around the application. Every get returns that one object, with no
     * construction involved.
     */
    private Provider<AlrorenApplication> seedInstanceProvider;
    private Provider<SignUpViewModel> signUpViewModelProvider;
    private Provider<StreamHomeViewModel> streamHomeViewModelProvider;
    private Provider<StreamViewModel> streamViewModelProvider;
    /**
     * Singleton with no dependencies. Only PodcastFragment injection reads it.
     */
    private Provider<StringFormatter> stringFormatterProvider;
    private Provider<UtilitiesHomeViewModel> utilitiesHomeViewModelProvider;
    /**
     * Memoized factory over the view-model map. Every activity and fragment that receives a
     * ViewModelFactory gets this one instance.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Only reachable through Builder.build, which guarantees that appModule and seedInstance are
     * non-null before initialize reads them.
     */
    private DaggerAppComponent(DaggerAppComponent.Builder builder) {
        this.initialize(builder);
    }

    /**
     * Static entry point. Each call returns a new, empty builder. The caller must pass the
     * application to seedInstance before build, or build throws.
     */
    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    /**
     * The map holds exactly one key, MainActivity. The activity dispatching injector therefore
     * finds a factory only for MainActivity, and any other Activity class has no entry to be
     * injected through.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // The cast lets the typed MainActivity builder provider sit in a map whose values are
        // declared as Provider<AndroidInjector.Factory<? extends Activity>>.
        return Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>singletonMap(MainActivity.class, ((Provider) this.mainActivitySubcomponentBuilderProvider));
    }

    /**
     * A new dispatching injector is built on each call. It is called only from
     * injectAlrorenApplication, so in practice the application gets one.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(this.getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Empty map. The application-level receiver injector holds no factories, so AlarmReceiver and
     * RebootReceiver are injected through this component's explicit inject overloads instead.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
    }

    /**
     * Empty map for framework android.app.Fragment. The injector built here is also given to
     * MainActivity as its framework fragment injector, so only support-library fragments, handled
     * by the activity subcomponent, have factories.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    /**
     * AppMediaCompanionService and MediaBrowserService are injected through the service injector.
     */
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> getMapOfClassOfAndProviderOfFactoryOf2() {
        // The capacity of 2 passed to newMapBuilder matches the two put calls. Registering another
        // service means adding a put here and adding its builder provider in initialize.
        return MapBuilder.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>newMapBuilder(2).put(AppMediaCompanionService.class, ((Provider) this.appMediaCompanionServiceSubcomponentBuilderProvider)).put(MediaBrowserService.class, ((Provider) this.mediaBrowserServiceSubcomponentBuilderProvider)).build();
    }

    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        // Built fresh on each call around the two-entry service map. injectAlrorenApplication
        // calls it once, while the application is being injected.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(this.getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Empty map, so no ContentProvider has a factory in the application's content-provider
     * injector.
     */
    private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
    }

    /**
     * Creates a new PodcastViewModel on every call, outside the ViewModelFactory map. The static
     * constructor receives AudioManager, the podcast DAO and the executor. The member injector
     * then adds FeedRepo, the podcast content DAO and DownloadManager. Every PodcastFragment
     * injection calls this method and so receives its own instance.
     */
    private PodcastViewModel getPodcastViewModel() {
        // Construction happens before member injection, so the three fields set by
        // injectPodcastViewModel are still unset while the constructor runs.
        return this.injectPodcastViewModel(PodcastViewModel_Factory.newPodcastViewModel(this.audioManagerProvider.get(), this.providePodcastDaoProvider.get(), this.provideHttpExecutorProvider.get()));
    }

    /**
     * Builds a DiscoveryViewModel from FeedRepo, then field-injects the auth manager and the
     * config repository. Three fragment injectors call this method (Discovery, DiscoverySingle and
     * DiscoveryDescription), and each call yields a separate instance.
     */
    private DiscoveryViewModel getDiscoveryViewModel() {
        return this.injectDiscoveryViewModel(DiscoveryViewModel_Factory.newDiscoveryViewModel(this.feedRepoProvider.get()));
    }

    /**
     * No member injection follows, so the new MainViewModel is complete after construction. It is
     * used only by DiscoveryFragment injection, and it is a different object from any
     * MainViewModel that mainViewModelProvider creates.
     */
    private MainViewModel getMainViewModel() {
        return MainViewModel_Factory.newMainViewModel(this.feedRepoProvider.get(), this.appConfigRepositoryProvider.get());
    }

    /**
     * Constructed with no arguments. Both of its dependencies, AuthenticationManager and
     * AppConfigRepository, arrive through member injection.
     */
    private LoginViewModel getLoginViewModel() {
        return this.injectLoginViewModel(LoginViewModel_Factory.newLoginViewModel());
    }

    /**
     * Constructor injection only, with the shared AuthenticationManager. A new instance is built
     * per LoginFragment-style call site, here SignUpFragment.
     */
    private SignUpViewModel getSignUpViewModel() {
        return SignUpViewModel_Factory.newSignUpViewModel(this.authenticationManagerProvider.get());
    }

    /**
     * No-argument construction followed by injectMoreInfoViewModel, which sets the auth manager
     * and the config repository.
     */
    private MoreInfoViewModel getMoreInfoViewModel() {
        return this.injectMoreInfoViewModel(MoreInfoViewModel_Factory.newMoreInfoViewModel());
    }

    /**
     * No-argument construction, after which only the auth manager is field-injected.
     */
    private ForgotViewModel getForgotViewModel() {
        return this.injectForgotViewModel(ForgotViewModel_Factory.newForgotViewModel());
    }

    /**
     * Same two-step pattern as the forgot view model: construct with no arguments, then inject the
     * auth manager.
     */
    private ProfileViewModel getProfileViewModel() {
        return this.injectProfileViewModel(ProfileViewModel_Factory.newProfileViewModel());
    }

    /**
     * Builds a new AlarmViewModel around the singleton AlarmRepository and FeedRepo. The alarm
     * view model therefore shares its repository with both alarm receivers.
     */
    private AlarmViewModel getAlarmViewModel() {
        return AlarmViewModel_Factory.newAlarmViewModel(this.alarmRepositoryProvider.get(), this.feedRepoProvider.get());
    }

    /**
     * Assigns every provider field in dependency order. Each create call captures the provider
     * objects it is passed at that moment, so a provider must be assigned before any line that
     * passes it. For example, moving the feedRepoProvider assignment below the
     * mainViewModelProvider assignment would hand MainViewModel_Factory a null provider. The three
     * subcomponent builder providers come first because they depend on nothing.
     */
    private void initialize(final DaggerAppComponent.Builder builder) {
        // Anonymous provider whose get creates a new inner builder. The builder is a non-static
        // inner class, so it can later reach this component's providers.
        this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.MainActivitySubcomponentBuilder();
            }
        };
        // Same shape as the activity builder provider. It is stored for the service map, where
        // each AppMediaCompanionService injection asks it for a new builder.
        this.appMediaCompanionServiceSubcomponentBuilderProvider = new Provider<ServiceBuilderModule_ContributeAppMediaCompanionService.AppMediaCompanionServiceSubcomponent.Builder>() {
            @Override
            public ServiceBuilderModule_ContributeAppMediaCompanionService.AppMediaCompanionServiceSubcomponent.Builder get() {
                return new DaggerAppComponent.AppMediaCompanionServiceSubcomponentBuilder();
            }
        };
        // Provider of fresh MediaBrowserService builders. It is the second entry in the service
        // injector map.
        this.mediaBrowserServiceSubcomponentBuilderProvider = new Provider<ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent.Builder>() {
            @Override
            public ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent.Builder get() {
                return new DaggerAppComponent.MediaBrowserServiceSubcomponentBuilder();
            }
        };
        // Wraps the application that Builder.build already checked for null. Every consumer asking
        // for the application gets this exact object.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // DoubleCheck runs the wrapped factory on the first get under a lock and returns the
        // cached result afterwards. Context is therefore created once no matter how many providers
        // depend on it.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, this.seedInstanceProvider));
        // Depends only on Context, so it can be built early. Many later providers, including
        // AuthenticationManager and FeedRepo, take it as an input.
        this.appConfigRepositoryProvider = DoubleCheck.provider(AppConfigRepository_Factory.create(this.provideContextProvider));
        // The executor needs nothing but the module, so its position among the other singletons is
        // free as long as it stays above AlarmRepository and FeedRepo.
        this.provideHttpExecutorProvider = DoubleCheck.provider(AppModule_ProvideHttpExecutorFactory.create(builder.appModule));
        this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager_Factory.create(this.provideContextProvider));
        // Depends on Context, the executor and AnalyticsManager, all assigned on the lines just
        // above.
        this.alarmRepositoryProvider = DoubleCheck.provider(AlarmRepository_Factory.create(this.provideContextProvider, this.provideHttpExecutorProvider, this.analyticsManagerProvider));
        // The database takes the application provider, not the Context provider. Each DAO below
        // asks this memoized provider, so every DAO comes from the same AppDatabase.
        this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.appModule, this.seedInstanceProvider));
        // Each DAO provider is memoized on its own. For example, two calls to
        // provideAdDaoProvider.get return the same AdDao, which AppModule obtains once from the
        // single database.
        this.provideAdDaoProvider = DoubleCheck.provider(AppModule_ProvideAdDaoFactory.create(builder.appModule, this.provideAppDatabaseProvider));
        this.provideNewsDaoProvider = DoubleCheck.provider(AppModule_ProvideNewsDaoFactory.create(builder.appModule, this.provideAppDatabaseProvider));
        this.providePodcastDaoProvider = DoubleCheck.provider(AppModule_ProvidePodcastDaoFactory.create(builder.appModule, this.provideAppDatabaseProvider));
        this.provideStreamDaoProvider = DoubleCheck.provider(AppModule_ProvideStreamDaoFactory.create(builder.appModule, this.provideAppDatabaseProvider));
        this.providePodcastContentDaoProvider = DoubleCheck.provider(AppModule_ProvidePodcastContentDaoFactory.create(builder.appModule, this.provideAppDatabaseProvider));
        this.provideNewsContentDaoProvider = DoubleCheck.provider(AppModule_ProvideNewsContentDaoFactory.create(builder.appModule, this.provideAppDatabaseProvider));
        this.provideStreamContentDaoProvider = DoubleCheck.provider(AppModule_ProvideStreamContentDaoFactory.create(builder.appModule, this.provideAppDatabaseProvider));
        this.provideUtilitiesDaoProvider = DoubleCheck.provider(AppModule_ProvideUtilitiesDaoFactory.create(builder.appModule, this.provideAppDatabaseProvider));
        this.provideUtilitiesContentDaoProvider = DoubleCheck.provider(AppModule_ProvideUtilitiesContentDaoFactory.create(builder.appModule, this.provideAppDatabaseProvider));
        // The HTTP cache must exist before the client on the next line, which takes this provider.
        this.getOkHttpCacheProvider = DoubleCheck.provider(AppModule_GetOkHttpCacheFactory.create(builder.appModule, this.provideContextProvider));
        // The client is built around the memoized cache. WebService and Picasso both use the
        // client.
        this.getOkHttpClientProvider = DoubleCheck.provider(AppModule_GetOkHttpClientFactory.create(builder.appModule, this.getOkHttpCacheProvider));
        // A single Moshi instance is reused by the converter factory and by DownloadManager.
        this.provideMoshiProvider = DoubleCheck.provider(AppModule_ProvideMoshiFactory.create(builder.appModule));
        this.provideMoshiConverterFactoryProvider = DoubleCheck.provider(AppModule_ProvideMoshiConverterFactoryFactory.create(builder.appModule, this.provideMoshiProvider));
        // WebService needs both the client and the converter factory. It therefore comes after
        // both, and before AuthenticationManager and FeedRepo, which consume it.
        this.provideWebserviceProvider = DoubleCheck.provider(AppModule_ProvideWebserviceFactory.create(builder.appModule, this.getOkHttpClientProvider, this.provideMoshiConverterFactoryProvider));
        this.preferencesManagerProvider = DoubleCheck.provider(PreferencesManager_Factory.create(this.provideContextProvider));
        // Singleton analytics instance from AppModule. It is given to AuthenticationManager and to
        // MainActivity.
        this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(builder.appModule, this.provideContextProvider));
        // All five inputs are assigned above. Placing this line earlier would pass null providers
        // into AuthenticationManager_Factory.create.
        this.authenticationManagerProvider = DoubleCheck.provider(AuthenticationManager_Factory.create(this.provideContextProvider, this.provideWebserviceProvider, this.preferencesManagerProvider, this.appConfigRepositoryProvider, this.provideFirebaseAnalyticsProvider));
        // FeedRepo takes 14 providers: the application, the executor, nine DAOs, the auth manager,
        // WebService and the config repository. It is memoized, so everything that depends on it
        // shares one repository.
        this.feedRepoProvider = DoubleCheck.provider(FeedRepo_Factory.create(this.seedInstanceProvider, this.provideHttpExecutorProvider, this.provideAdDaoProvider, this.provideNewsDaoProvider, this.providePodcastDaoProvider, this.provideStreamDaoProvider, this.providePodcastContentDaoProvider, this.provideNewsContentDaoProvider, this.provideStreamContentDaoProvider, this.provideUtilitiesDaoProvider, this.provideUtilitiesContentDaoProvider, this.authenticationManagerProvider, this.provideWebserviceProvider, this.appConfigRepositoryProvider));
        // Unscoped. Each get calls the factory again, so two requests for MainViewModel through
        // this provider produce two distinct objects that share the same FeedRepo and
        // AppConfigRepository.
        this.mainViewModelProvider = MainViewModel_Factory.create(this.feedRepoProvider, this.appConfigRepositoryProvider);
        // The four home-section view model providers are unscoped and depend only on FeedRepo.
        // They are both registered in the map and passed into HomeViewModel's factory.
        this.newsHomeViewModelProvider = NewsHomeViewModel_Factory.create(this.feedRepoProvider);
        this.podcastHomeViewModelProvider = PodcastHomeViewModel_Factory.create(this.feedRepoProvider);
        this.streamHomeViewModelProvider = StreamHomeViewModel_Factory.create(this.feedRepoProvider);
        this.utilitiesHomeViewModelProvider = UtilitiesHomeViewModel_Factory.create(this.feedRepoProvider);
        // HomeViewModel receives providers for the four section view models and a new
        // AdHomeViewModel_Factory. Those providers are unscoped, so any section view model it
        // obtains from them is a new object, not one shared with the map's entries.
        this.homeViewModelProvider = HomeViewModel_Factory.create(this.feedRepoProvider, this.newsHomeViewModelProvider, this.podcastHomeViewModelProvider, this.streamHomeViewModelProvider, this.utilitiesHomeViewModelProvider, AdHomeViewModel_Factory.create(), this.authenticationManagerProvider, this.appConfigRepositoryProvider);
        // AudioManager is memoized. Every player-related view model, fragment and service
        // therefore gets the same instance.
        this.audioManagerProvider = DoubleCheck.provider(AudioManager_Factory.create(this.provideContextProvider, this.preferencesManagerProvider));
        // DownloadManager shares the Moshi singleton with the converter factory.
        this.downloadManagerProvider = DoubleCheck.provider(DownloadManager_Factory.create(this.provideContextProvider, this.provideMoshiProvider));
        // PodcastViewModel's factory is given six providers, which are used when the map or
        // another consumer calls its get.
        this.podcastViewModelProvider = PodcastViewModel_Factory.create(this.audioManagerProvider, this.providePodcastDaoProvider, this.provideHttpExecutorProvider, this.feedRepoProvider, this.providePodcastContentDaoProvider, this.downloadManagerProvider);
        // Discovery view models obtained through the map are built by this factory from FeedRepo,
        // AuthenticationManager and AppConfigRepository.
        this.discoveryViewModelProvider = DiscoveryViewModel_Factory.create(this.feedRepoProvider, this.authenticationManagerProvider, this.appConfigRepositoryProvider);
        this.loginViewModelProvider = LoginViewModel_Factory.create(this.authenticationManagerProvider, this.appConfigRepositoryProvider);
        this.signUpViewModelProvider = SignUpViewModel_Factory.create(this.authenticationManagerProvider);
        this.moreInfoViewModelProvider = MoreInfoViewModel_Factory.create(this.authenticationManagerProvider, this.appConfigRepositoryProvider);
        this.forgotViewModelProvider = ForgotViewModel_Factory.create(this.authenticationManagerProvider);
        this.profileViewModelProvider = ProfileViewModel_Factory.create(this.authenticationManagerProvider);
        this.bottomViewModelProvider = BottomViewModel_Factory.create(this.audioManagerProvider, this.appConfigRepositoryProvider, this.feedRepoProvider);
        // ContactRepository has no dependencies and is memoized. MainActivity, ContactFragment and
        // ContactViewModel therefore share one instance.
        this.contactRepositoryProvider = DoubleCheck.provider(ContactRepository_Factory.create());
        // Built after contactRepositoryProvider, because this create call captures that provider.
        this.contactViewModelProvider = ContactViewModel_Factory.create(this.appConfigRepositoryProvider, this.feedRepoProvider, this.contactRepositoryProvider);
        this.streamViewModelProvider = StreamViewModel_Factory.create(this.audioManagerProvider, this.feedRepoProvider);
        // Map-side counterpart of getAlarmViewModel, with the same two singleton inputs.
        this.alarmViewModelProvider = AlarmViewModel_Factory.create(this.alarmRepositoryProvider, this.feedRepoProvider);
        // The last view-model provider assigned before the map is built. Every provider the map
        // refers to must already be set at this point.
        this.adSyncViewModelProvider = AdSyncViewModel_Factory.create(this.audioManagerProvider);
        // Builds the 20-entry map that backs ViewModelFactory. SplashViewModel and
        // WebViewFragmentViewModel use factories created inline here, with no field of their own.
        // For example, a request for StreamViewModel.class finds streamViewModelProvider, whose
        // get builds a new StreamViewModel holding the shared AudioManager and FeedRepo.
        // AdHomeViewModel has no key here, so it is not available through this map.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(20)
                .put(MainViewModel.class, ((Provider) this.mainViewModelProvider))
                .put(HomeViewModel.class, ((Provider) this.homeViewModelProvider))
                .put(SplashViewModel.class, SplashViewModel_Factory.create())
                .put(PodcastViewModel.class, ((Provider) this.podcastViewModelProvider))
                .put(NewsHomeViewModel.class, ((Provider) this.newsHomeViewModelProvider))
                .put(StreamHomeViewModel.class, ((Provider) this.streamHomeViewModelProvider))
                .put(PodcastHomeViewModel.class, ((Provider) this.podcastHomeViewModelProvider))
                .put(UtilitiesHomeViewModel.class, ((Provider) this.utilitiesHomeViewModelProvider))
                .put(DiscoveryViewModel.class, ((Provider) this.discoveryViewModelProvider))
                .put(LoginViewModel.class, ((Provider) this.loginViewModelProvider))
                .put(SignUpViewModel.class, ((Provider) this.signUpViewModelProvider))
                .put(MoreInfoViewModel.class, ((Provider) this.moreInfoViewModelProvider))
                .put(ForgotViewModel.class, ((Provider) this.forgotViewModelProvider))
                .put(ProfileViewModel.class, ((Provider) this.profileViewModelProvider))
                .put(WebViewFragmentViewModel.class, WebViewFragmentViewModel_Factory.create())
                .put(BottomViewModel.class, ((Provider) this.bottomViewModelProvider))
                .put(ContactViewModel.class, ((Provider) this.contactViewModelProvider))
                .put(StreamViewModel.class, ((Provider) this.streamViewModelProvider))
                .put(AlarmViewModel.class, ((Provider) this.alarmViewModelProvider))
                .put(AdSyncViewModel.class, ((Provider) this.adSyncViewModelProvider))
                .build();
        // ViewModelFactory depends on the finished map provider and is memoized. Every injected
        // factory field therefore points to this one object.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(this.mapOfClassOfAndProviderOfViewModelProvider));
        // Keeps the raw application so that injectMainActivity can pass it directly without going
        // through a provider.
        this.seedInstance = builder.seedInstance;
        // Picasso takes Context and the shared OkHttpClient, so image requests reuse the client's
        // cache.
        this.providePicassoProvider = DoubleCheck.provider(AppModule_ProvidePicassoFactory.create(builder.appModule, this.provideContextProvider, this.getOkHttpClientProvider));
        // No inputs. Memoizing it means every PodcastFragment gets the same formatter.
        this.stringFormatterProvider = DoubleCheck.provider(StringFormatter_Factory.create());
        // Single LiveData from AppModule, memoized so that all its consumers share one object.
        this.provideMainActivityRunningProvider = DoubleCheck.provider(AppModule_ProvideMainActivityRunningFactory.create(builder.appModule));
    }

    @Override
    public void inject(AlarmBindingAdapter instance) {

    }

    /**
     * Public entry the application calls on itself. It sets every injector and service field
     * listed in injectAlrorenApplication.
     */
    @Override
    public void inject(AlrorenApplication alrorenApplication) {
        this.injectAlrorenApplication(alrorenApplication);
    }

    /**
     * Broadcast receivers have no entry in the receiver dispatch map, so AlarmReceiver is injected
     * through this explicit overload.
     */
    @Override
    public void inject(AlarmReceiver alarmReceiver) {
        this.injectAlarmReceiver(alarmReceiver);
    }

    /**
     * Same path as AlarmReceiver. Both receivers end up holding the one AlarmRepository.
     */
    @Override
    public void inject(RebootReceiver rebootReceiver) {
        this.injectRebootReceiver(rebootReceiver);
    }

    /**
     * Installs the five dispatching injectors first, each built over its map of builder providers,
     * so the subcomponents for activities and services are created later, one per injected
     * instance. It then marks the application as injected and finally sets the component reference
     * and the config repository.
     */
    private AlrorenApplication injectAlrorenApplication(AlrorenApplication instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(instance, this.getDispatchingAndroidInjectorOfActivity());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, this.getDispatchingAndroidInjectorOfBroadcastReceiver());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, this.getDispatchingAndroidInjectorOfFragment());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, this.getDispatchingAndroidInjectorOfService());
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, this.getDispatchingAndroidInjectorOfContentProvider());
        // Records on the DaggerApplication that injection has run, so its own lazy injection check
        // does not inject a second time.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // Passes this component into the application. Code holding the application can then call
        // this component's inject overloads, such as those for the receivers.
        AlrorenApplication_MembersInjector.injectAppComponent(instance, this);
        AlrorenApplication_MembersInjector.injectAppConfigRepository(instance, this.appConfigRepositoryProvider.get());
        return instance;
    }

    /**
     * Sets the receiver's repository to the AlarmRepository singleton. It does nothing else.
     */
    private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
        AlarmReceiver_MembersInjector.injectMAlarmRepository(instance, this.alarmRepositoryProvider.get());
        return instance;
    }

    /**
     * Identical to the alarm receiver's injection. The reboot receiver gets the same repository
     * instance.
     */
    private RebootReceiver injectRebootReceiver(RebootReceiver instance) {
        RebootReceiver_MembersInjector.injectMAlarmRepository(instance, this.alarmRepositoryProvider.get());
        return instance;
    }

    /**
     * Runs after PodcastViewModel's constructor. It fills the feed repository, content DAO and
     * download manager fields on the instance created in getPodcastViewModel.
     */
    private PodcastViewModel injectPodcastViewModel(PodcastViewModel instance) {
        PodcastViewModel_MembersInjector.injectMFeedRepo(instance, this.feedRepoProvider.get());
        PodcastViewModel_MembersInjector.injectMDao(instance, this.providePodcastContentDaoProvider.get());
        PodcastViewModel_MembersInjector.injectMDownloadMgr(instance, this.downloadManagerProvider.get());
        return instance;
    }

    /**
     * Adds the auth manager and config repository to a DiscoveryViewModel whose constructor only
     * received FeedRepo.
     */
    private DiscoveryViewModel injectDiscoveryViewModel(DiscoveryViewModel instance) {
        DiscoveryViewModel_MembersInjector.injectMAuthMgr(instance, this.authenticationManagerProvider.get());
        DiscoveryViewModel_MembersInjector.injectMAppConfig(instance, this.appConfigRepositoryProvider.get());
        return instance;
    }

    /**
     * Supplies both of LoginViewModel's dependencies, because its constructor takes none.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
        LoginViewModel_MembersInjector.injectMManager(instance, this.authenticationManagerProvider.get());
        LoginViewModel_MembersInjector.injectMAppConfigRepository(instance, this.appConfigRepositoryProvider.get());
        return instance;
    }

    /**
     * Sets the auth manager and config fields on a MoreInfoViewModel built with no arguments.
     */
    private MoreInfoViewModel injectMoreInfoViewModel(MoreInfoViewModel instance) {
        MoreInfoViewModel_MembersInjector.injectMManager(instance, this.authenticationManagerProvider.get());
        MoreInfoViewModel_MembersInjector.injectMConfig(instance, this.appConfigRepositoryProvider.get());
        return instance;
    }

    /**
     * Only the auth manager is injected into ForgotViewModel.
     */
    private ForgotViewModel injectForgotViewModel(ForgotViewModel instance) {
        ForgotViewModel_MembersInjector.injectMManager(instance, this.authenticationManagerProvider.get());
        return instance;
    }

    /**
     * Only the auth manager is injected into ProfileViewModel.
     */
    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
        ProfileViewModel_MembersInjector.injectMManager(instance, this.authenticationManagerProvider.get());
        return instance;
    }

    /**
     * Static builder that holds the two inputs initialize reads. build defaults the module and
     * requires the application.
     */
    private static final class Builder extends AppComponent.Builder {

        private AlrorenApplication seedInstance;
        private AppModule appModule;

        @Override
        public DaggerAppComponent.Builder mainActivityModule(MainActivityModule mainActivityModule) {
            return this;
        }

        @Override
        public AppComponent build() {
            // When no module was supplied, a default AppModule is created, so callers only have to
            // supply the application.
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            // The application is mandatory. Without it, build throws IllegalStateException naming
            // the application class's canonical name, because the context, database and FeedRepo
            // providers all derive from it.
            if (this.seedInstance == null) {
                throw new IllegalStateException(AlrorenApplication.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        @Override
        public void seedInstance(AlrorenApplication instance) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null
            // application fails here, before build is reached.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * One instance exists per injected MainActivity. It is a non-static inner class, so its
     * methods can reach the root's providers through DaggerAppComponent.this. Its 22 fragment
     * builder providers feed the support-fragment injector used by the activity and by every
     * fragment it hosts.
     */
    private final class MainActivitySubcomponentImpl implements ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent {
        private MainActivity seedInstance;
        private Provider<FragmentBuilderModule_BindHomeFragment.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindSplashDialogFragment.SplashDialogFragmentSubcomponent.Builder> splashDialogFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindHomeTutorialDialogFragment.HomeTutorialDialogSubcomponent.Builder> homeTutorialDialogSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindPodcastFragment.PodcastFragmentSubcomponent.Builder> podcastFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindNewsHomeFragment.NewsHomeFragmentSubcomponent.Builder> newsHomeFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindStreamHomeFragment.StreamHomeFragmentSubcomponent.Builder> streamHomeFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindPodcastHomeFragment.PodcastHomeFragmentSubcomponent.Builder> podcastHomeFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindUtilitiesHomeFragment.UtilitiesHomeFragmentSubcomponent.Builder> utilitiesHomeFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent.Builder> discoveryFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindDiscoverySingleFragment.DiscoverySingleFragmentSubcomponent.Builder> discoverySingleFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindDiscoveryDescriptionDialogFragment.DiscoveryDescriptionDialogFragmentSubcomponent.Builder> discoveryDescriptionDialogFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindLoginFragment.LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindSignUpFragment.SignUpFragmentSubcomponent.Builder> signUpFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindMoreInfoFragment.MoreInfoFragmentSubcomponent.Builder> moreInfoFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindForgetFragment.ForgotFragmentSubcomponent.Builder> forgotFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindProfileFragment.ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindWebViewFragment.WebViewFragmentSubcomponent.Builder> webViewFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindBottomPlayerFragment.BottomPlayerFragmentSubcomponent.Builder> bottomPlayerFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindStreamPlayerFragment.StreamPlayerFragmentSubcomponent.Builder> streamPlayerFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindContractFragment.ContactFragmentSubcomponent.Builder> contactFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindAlarmFragment.AlarmFragmentSubcomponent.Builder> alarmFragmentSubcomponentBuilderProvider;
        private Provider<FragmentBuilderModule_BindAdSyncFragment.AdSyncFragmentSubcomponent.Builder> adSyncFragmentSubcomponentBuilderProvider;

        /**
         * Copies the activity from the builder and wires the fragment builder providers. The
         * builder has already checked that the activity is non-null.
         */
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Rebuilt on every call with 22 entries, one per support fragment class. Every fragment
         * injection that requests a child injector therefore builds a new map and a new
         * dispatching injector.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(22).put(HomeFragment.class, ((Provider) this.homeFragmentSubcomponentBuilderProvider)).put(SplashDialogFragment.class, ((Provider) this.splashDialogFragmentSubcomponentBuilderProvider)).put(HomeTutorialDialog.class, ((Provider) this.homeTutorialDialogSubcomponentBuilderProvider)).put(PodcastFragment.class, ((Provider) this.podcastFragmentSubcomponentBuilderProvider)).put(NewsHomeFragment.class, ((Provider) this.newsHomeFragmentSubcomponentBuilderProvider)).put(StreamHomeFragment.class, ((Provider) this.streamHomeFragmentSubcomponentBuilderProvider)).put(PodcastHomeFragment.class, ((Provider) this.podcastHomeFragmentSubcomponentBuilderProvider)).put(UtilitiesHomeFragment.class, ((Provider) this.utilitiesHomeFragmentSubcomponentBuilderProvider)).put(DiscoveryFragment.class, ((Provider) this.discoveryFragmentSubcomponentBuilderProvider)).put(DiscoverySingleFragment.class, ((Provider) this.discoverySingleFragmentSubcomponentBuilderProvider)).put(DiscoveryDescriptionDialogFragment.class, ((Provider) this.discoveryDescriptionDialogFragmentSubcomponentBuilderProvider)).put(LoginFragment.class, ((Provider) this.loginFragmentSubcomponentBuilderProvider)).put(SignUpFragment.class, ((Provider) this.signUpFragmentSubcomponentBuilderProvider)).put(MoreInfoFragment.class, ((Provider) this.moreInfoFragmentSubcomponentBuilderProvider)).put(ForgotFragment.class, ((Provider) this.forgotFragmentSubcomponentBuilderProvider)).put(ProfileFragment.class, ((Provider) this.profileFragmentSubcomponentBuilderProvider)).put(WebViewFragment.class, ((Provider) this.webViewFragmentSubcomponentBuilderProvider)).put(BottomPlayerFragment.class, ((Provider) this.bottomPlayerFragmentSubcomponentBuilderProvider)).put(StreamPlayerFragment.class, ((Provider) this.streamPlayerFragmentSubcomponentBuilderProvider)).put(ContactFragment.class, ((Provider) this.contactFragmentSubcomponentBuilderProvider)).put(AlarmFragment.class, ((Provider) this.alarmFragmentSubcomponentBuilderProvider)).put(AdSyncFragment.class, ((Provider) this.adSyncFragmentSubcomponentBuilderProvider)).build();
        }

        /**
         * Support-fragment injector over the 22-entry map. It is given to MainActivity and to each
         * fragment as its child injector, so nested fragments resolve through the same set of
         * builders.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(this.getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Every provider assigned here returns a new inner builder per get. As a result, each
         * fragment instance gets its own subcomponent.
         */
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            this.homeFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindHomeFragment.HomeFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindHomeFragment.HomeFragmentSubcomponent.Builder get() {
                    // Qualified creation binds the builder to this activity subcomponent, so the
                    // fragment subcomponents it builds can read this activity's seedInstance.
                    return MainActivitySubcomponentImpl.this.new HomeFragmentSubcomponentBuilder();
                }
            };
            this.splashDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindSplashDialogFragment.SplashDialogFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindSplashDialogFragment.SplashDialogFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new SplashDialogFragmentSubcomponentBuilder();
                }
            };
            this.homeTutorialDialogSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindHomeTutorialDialogFragment.HomeTutorialDialogSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindHomeTutorialDialogFragment.HomeTutorialDialogSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new HomeTutorialDialogSubcomponentBuilder();
                }
            };
            this.podcastFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindPodcastFragment.PodcastFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindPodcastFragment.PodcastFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new PodcastFragmentSubcomponentBuilder();
                }
            };
            this.newsHomeFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindNewsHomeFragment.NewsHomeFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindNewsHomeFragment.NewsHomeFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new NewsHomeFragmentSubcomponentBuilder();
                }
            };
            this.streamHomeFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindStreamHomeFragment.StreamHomeFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindStreamHomeFragment.StreamHomeFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new StreamHomeFragmentSubcomponentBuilder();
                }
            };
            this.podcastHomeFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindPodcastHomeFragment.PodcastHomeFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindPodcastHomeFragment.PodcastHomeFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new PodcastHomeFragmentSubcomponentBuilder();
                }
            };
            this.utilitiesHomeFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindUtilitiesHomeFragment.UtilitiesHomeFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindUtilitiesHomeFragment.UtilitiesHomeFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new UtilitiesHomeFragmentSubcomponentBuilder();
                }
            };
            this.discoveryFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new DiscoveryFragmentSubcomponentBuilder();
                }
            };
            this.discoverySingleFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindDiscoverySingleFragment.DiscoverySingleFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindDiscoverySingleFragment.DiscoverySingleFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new DiscoverySingleFragmentSubcomponentBuilder();
                }
            };
            this.discoveryDescriptionDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindDiscoveryDescriptionDialogFragment.DiscoveryDescriptionDialogFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindDiscoveryDescriptionDialogFragment.DiscoveryDescriptionDialogFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new DiscoveryDescriptionDialogFragmentSubcomponentBuilder();
                }
            };
            this.loginFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindLoginFragment.LoginFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindLoginFragment.LoginFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new LoginFragmentSubcomponentBuilder();
                }
            };
            this.signUpFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindSignUpFragment.SignUpFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindSignUpFragment.SignUpFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new SignUpFragmentSubcomponentBuilder();
                }
            };
            this.moreInfoFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindMoreInfoFragment.MoreInfoFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindMoreInfoFragment.MoreInfoFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new MoreInfoFragmentSubcomponentBuilder();
                }
            };
            this.forgotFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindForgetFragment.ForgotFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindForgetFragment.ForgotFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new ForgotFragmentSubcomponentBuilder();
                }
            };
            this.profileFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindProfileFragment.ProfileFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindProfileFragment.ProfileFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new ProfileFragmentSubcomponentBuilder();
                }
            };
            this.webViewFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindWebViewFragment.WebViewFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindWebViewFragment.WebViewFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new WebViewFragmentSubcomponentBuilder();
                }
            };
            this.bottomPlayerFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindBottomPlayerFragment.BottomPlayerFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindBottomPlayerFragment.BottomPlayerFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new BottomPlayerFragmentSubcomponentBuilder();
                }
            };
            this.streamPlayerFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindStreamPlayerFragment.StreamPlayerFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindStreamPlayerFragment.StreamPlayerFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new StreamPlayerFragmentSubcomponentBuilder();
                }
            };
            this.contactFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindContractFragment.ContactFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindContractFragment.ContactFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new ContactFragmentSubcomponentBuilder();
                }
            };
            this.alarmFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindAlarmFragment.AlarmFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindAlarmFragment.AlarmFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new AlarmFragmentSubcomponentBuilder();
                }
            };
            this.adSyncFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilderModule_BindAdSyncFragment.AdSyncFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuilderModule_BindAdSyncFragment.AdSyncFragmentSubcomponent.Builder get() {
                    return MainActivitySubcomponentImpl.this.new AdSyncFragmentSubcomponentBuilder();
                }
            };
            // Stores the activity after the builders are wired. LoginFragment and SignUpFragment
            // injection read this field to receive their hosting MainActivity.
            this.seedInstance = builder.seedInstance;
        }

        /**
         * Called through the activity dispatching injector once this subcomponent has been built
         * for a MainActivity instance.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            this.injectMainActivity(mainActivity);
        }

        /**
         * Sets the activity's two fragment injectors, then 11 app-level dependencies. All of them
         * come from the root's memoized providers, except the application, which is passed as the
         * raw seed.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            // The support-fragment injector comes from this subcomponent's 22-entry map, so
            // support fragments inside the activity are resolved here.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.getDispatchingAndroidInjectorOfFragment());
            // The framework-fragment injector comes from the root's empty map, so framework
            // fragments in this activity have no factories.
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            MainActivity_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
            MainActivity_MembersInjector.injectMPrefs(instance, DaggerAppComponent.this.preferencesManagerProvider.get());
            MainActivity_MembersInjector.injectMAuthenticationManager(instance, DaggerAppComponent.this.authenticationManagerProvider.get());
            // Passes the stored application directly. It is the same object that
            // seedInstanceProvider returns.
            MainActivity_MembersInjector.injectMApplication(instance, DaggerAppComponent.this.seedInstance);
            MainActivity_MembersInjector.injectMExecutor(instance, DaggerAppComponent.this.provideHttpExecutorProvider.get());
            MainActivity_MembersInjector.injectMPodcastDao(instance, DaggerAppComponent.this.providePodcastDaoProvider.get());
            MainActivity_MembersInjector.injectMAppConfigRepo(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
            MainActivity_MembersInjector.injectMFeedRepo(instance, DaggerAppComponent.this.feedRepoProvider.get());
            MainActivity_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
            MainActivity_MembersInjector.injectMFirebaseAnalytics(instance, DaggerAppComponent.this.provideFirebaseAnalyticsProvider.get());
            MainActivity_MembersInjector.injectMContactRepository(instance, DaggerAppComponent.this.contactRepositoryProvider.get());
            return instance;
        }

        /**
         * Checks that a HomeFragment was seeded. The instance itself is not passed on, because the
         * subcomponent constructor takes nothing from the builder.
         */
        private final class HomeFragmentSubcomponentBuilder extends FragmentBuilderModule_BindHomeFragment.HomeFragmentSubcomponent.Builder {
            private HomeFragment seedInstance;

            @Override
            public void seedInstance(HomeFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindHomeFragment.HomeFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
                }
                // Builds the inner subcomponent bound to the current activity subcomponent.
                return new DaggerAppComponent.MainActivitySubcomponentImpl.HomeFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Holds no state. Every dependency comes from the enclosing activity subcomponent or the
         * root component.
         */
        private final class HomeFragmentSubcomponentImpl implements FragmentBuilderModule_BindHomeFragment.HomeFragmentSubcomponent {
            private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(HomeFragment homeFragment) {
                this.injectHomeFragment(homeFragment);
            }

            /**
             * Sets the child injector, the shared ViewModelFactory and five root singletons:
             * FeedRepo, Picasso, config, preferences and auth.
             */
            private HomeFragment injectHomeFragment(HomeFragment instance) {
                // Child fragments of HomeFragment are dispatched through a freshly built injector
                // over the activity's 22-entry map.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                HomeFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                HomeFragment_MembersInjector.injectMFeedRepo(instance, DaggerAppComponent.this.feedRepoProvider.get());
                HomeFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                HomeFragment_MembersInjector.injectMAppConfigRepo(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                HomeFragment_MembersInjector.injectMPrefs(instance, DaggerAppComponent.this.preferencesManagerProvider.get());
                HomeFragment_MembersInjector.injectMAuth(instance, DaggerAppComponent.this.authenticationManagerProvider.get());
                return instance;
            }
        }

        /**
         * Builder for SplashDialogFragment subcomponents. A missing seed makes build throw.
         */
        private final class SplashDialogFragmentSubcomponentBuilder extends FragmentBuilderModule_BindSplashDialogFragment.SplashDialogFragmentSubcomponent.Builder {
            private SplashDialogFragment seedInstance;

            @Override
            public void seedInstance(SplashDialogFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindSplashDialogFragment.SplashDialogFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(SplashDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.SplashDialogFragmentSubcomponentImpl(this);
            }
        }

        private final class SplashDialogFragmentSubcomponentImpl implements FragmentBuilderModule_BindSplashDialogFragment.SplashDialogFragmentSubcomponent {
            private SplashDialogFragmentSubcomponentImpl(SplashDialogFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SplashDialogFragment splashDialogFragment) {
                this.injectSplashDialogFragment(splashDialogFragment);
            }

            /**
             * The splash dialog gets a ViewModelFactory and also a directly constructed
             * SplashViewModel.
             */
            private SplashDialogFragment injectSplashDialogFragment(SplashDialogFragment instance) {
                // Dialog fragments use the DaggerAppCompatDialogFragment member injector for their
                // child injector, but the same activity-level map.
                DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                SplashDialogFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                // A new SplashViewModel is built here on each injection, separate from any
                // instance the map's SplashViewModel entry would create.
                SplashDialogFragment_MembersInjector.injectMViewModel(instance, SplashViewModel_Factory.newSplashViewModel());
                SplashDialogFragment_MembersInjector.injectMPrefs(instance, DaggerAppComponent.this.preferencesManagerProvider.get());
                SplashDialogFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                SplashDialogFragment_MembersInjector.injectMAppConfigRepo(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                SplashDialogFragment_MembersInjector.injectMAuth(instance, DaggerAppComponent.this.authenticationManagerProvider.get());
                return instance;
            }
        }

        /**
         * Builder for the home tutorial dialog's subcomponent, with the usual non-null seed rule.
         */
        private final class HomeTutorialDialogSubcomponentBuilder extends FragmentBuilderModule_BindHomeTutorialDialogFragment.HomeTutorialDialogSubcomponent.Builder {
            private HomeTutorialDialog seedInstance;

            @Override
            public void seedInstance(HomeTutorialDialog instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindHomeTutorialDialogFragment.HomeTutorialDialogSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(HomeTutorialDialog.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.HomeTutorialDialogSubcomponentImpl(this);
            }
        }

        private final class HomeTutorialDialogSubcomponentImpl implements FragmentBuilderModule_BindHomeTutorialDialogFragment.HomeTutorialDialogSubcomponent {
            private HomeTutorialDialogSubcomponentImpl(HomeTutorialDialogSubcomponentBuilder builder) {
            }

            @Override
            public void inject(HomeTutorialDialog homeTutorialDialog) {
                this.injectHomeTutorialDialog(homeTutorialDialog);
            }

            /**
             * Injects only the child injector, the config repository, Picasso and preferences. No
             * view-model factory is supplied.
             */
            private HomeTutorialDialog injectHomeTutorialDialog(HomeTutorialDialog instance) {
                DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                HomeTutorialDialog_MembersInjector.injectMAppConfigRepo(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                HomeTutorialDialog_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                HomeTutorialDialog_MembersInjector.injectMPrefs(instance, DaggerAppComponent.this.preferencesManagerProvider.get());
                return instance;
            }
        }

        /**
         * Builder for PodcastFragment subcomponents. Each fragment instance gets its own builder
         * from the provider.
         */
        private final class PodcastFragmentSubcomponentBuilder extends FragmentBuilderModule_BindPodcastFragment.PodcastFragmentSubcomponent.Builder {
            private PodcastFragment seedInstance;

            @Override
            public void seedInstance(PodcastFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindPodcastFragment.PodcastFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(PodcastFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.PodcastFragmentSubcomponentImpl(this);
            }
        }

        private final class PodcastFragmentSubcomponentImpl implements FragmentBuilderModule_BindPodcastFragment.PodcastFragmentSubcomponent {
            private PodcastFragmentSubcomponentImpl(PodcastFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PodcastFragment podcastFragment) {
                this.injectPodcastFragment(podcastFragment);
            }

            /**
             * Supplies the formatter, a directly built PodcastViewModel, config, the factory,
             * Picasso, AudioManager and DownloadManager.
             */
            private PodcastFragment injectPodcastFragment(PodcastFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                PodcastFragment_MembersInjector.injectMStringFormatter(instance, DaggerAppComponent.this.stringFormatterProvider.get());
                // getPodcastViewModel builds a new view model on every injection, with its own
                // constructor and member injection.
                PodcastFragment_MembersInjector.injectMViewModel(instance, DaggerAppComponent.this.getPodcastViewModel());
                PodcastFragment_MembersInjector.injectMAppConfigRepo(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                PodcastFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                PodcastFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                PodcastFragment_MembersInjector.injectMAudioManager(instance, DaggerAppComponent.this.audioManagerProvider.get());
                // The same DownloadManager object is also injected into this fragment's
                // PodcastViewModel.
                PodcastFragment_MembersInjector.injectMDownloadMgr(instance, DaggerAppComponent.this.downloadManagerProvider.get());
                return instance;
            }
        }

        /**
         * Builder for NewsHomeFragment subcomponents.
         */
        private final class NewsHomeFragmentSubcomponentBuilder extends FragmentBuilderModule_BindNewsHomeFragment.NewsHomeFragmentSubcomponent.Builder {
            private NewsHomeFragment seedInstance;

            @Override
            public void seedInstance(NewsHomeFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindNewsHomeFragment.NewsHomeFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(NewsHomeFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.NewsHomeFragmentSubcomponentImpl(this);
            }
        }

        private final class NewsHomeFragmentSubcomponentImpl implements FragmentBuilderModule_BindNewsHomeFragment.NewsHomeFragmentSubcomponent {
            private NewsHomeFragmentSubcomponentImpl(NewsHomeFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(NewsHomeFragment newsHomeFragment) {
                this.injectNewsHomeFragment(newsHomeFragment);
            }

            /**
             * News home receives only the factory, Picasso and config besides its child injector.
             */
            private NewsHomeFragment injectNewsHomeFragment(NewsHomeFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                NewsHomeFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                NewsHomeFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                NewsHomeFragment_MembersInjector.injectMAppConfigRepo(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for StreamHomeFragment subcomponents.
         */
        private final class StreamHomeFragmentSubcomponentBuilder extends FragmentBuilderModule_BindStreamHomeFragment.StreamHomeFragmentSubcomponent.Builder {
            private StreamHomeFragment seedInstance;

            @Override
            public void seedInstance(StreamHomeFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindStreamHomeFragment.StreamHomeFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(StreamHomeFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.StreamHomeFragmentSubcomponentImpl(this);
            }
        }

        private final class StreamHomeFragmentSubcomponentImpl implements FragmentBuilderModule_BindStreamHomeFragment.StreamHomeFragmentSubcomponent {
            private StreamHomeFragmentSubcomponentImpl(StreamHomeFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(StreamHomeFragment streamHomeFragment) {
                this.injectStreamHomeFragment(streamHomeFragment);
            }

            /**
             * Same three dependencies as the news home fragment, all root singletons.
             */
            private StreamHomeFragment injectStreamHomeFragment(StreamHomeFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                StreamHomeFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                StreamHomeFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                StreamHomeFragment_MembersInjector.injectMAppConfigRepo(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for PodcastHomeFragment subcomponents.
         */
        private final class PodcastHomeFragmentSubcomponentBuilder extends FragmentBuilderModule_BindPodcastHomeFragment.PodcastHomeFragmentSubcomponent.Builder {
            private PodcastHomeFragment seedInstance;

            @Override
            public void seedInstance(PodcastHomeFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindPodcastHomeFragment.PodcastHomeFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(PodcastHomeFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.PodcastHomeFragmentSubcomponentImpl(this);
            }
        }

        private final class PodcastHomeFragmentSubcomponentImpl implements FragmentBuilderModule_BindPodcastHomeFragment.PodcastHomeFragmentSubcomponent {
            private PodcastHomeFragmentSubcomponentImpl(PodcastHomeFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PodcastHomeFragment podcastHomeFragment) {
                this.injectPodcastHomeFragment(podcastHomeFragment);
            }

            /**
             * Factory, Picasso and config, injected in the same way as the other home sections.
             */
            private PodcastHomeFragment injectPodcastHomeFragment(PodcastHomeFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                PodcastHomeFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                PodcastHomeFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                PodcastHomeFragment_MembersInjector.injectMAppConfigRepo(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for UtilitiesHomeFragment subcomponents.
         */
        private final class UtilitiesHomeFragmentSubcomponentBuilder extends FragmentBuilderModule_BindUtilitiesHomeFragment.UtilitiesHomeFragmentSubcomponent.Builder {
            private UtilitiesHomeFragment seedInstance;

            @Override
            public void seedInstance(UtilitiesHomeFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindUtilitiesHomeFragment.UtilitiesHomeFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(UtilitiesHomeFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.UtilitiesHomeFragmentSubcomponentImpl(this);
            }
        }

        private final class UtilitiesHomeFragmentSubcomponentImpl implements FragmentBuilderModule_BindUtilitiesHomeFragment.UtilitiesHomeFragmentSubcomponent {
            private UtilitiesHomeFragmentSubcomponentImpl(UtilitiesHomeFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(UtilitiesHomeFragment utilitiesHomeFragment) {
                this.injectUtilitiesHomeFragment(utilitiesHomeFragment);
            }

            /**
             * Same three dependencies as the other home sections, set in a different order, which
             * does not matter for independent field sets.
             */
            private UtilitiesHomeFragment injectUtilitiesHomeFragment(UtilitiesHomeFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                UtilitiesHomeFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                UtilitiesHomeFragment_MembersInjector.injectMAppConfigRepo(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                UtilitiesHomeFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                return instance;
            }
        }

        /**
         * Builder for DiscoveryFragment subcomponents.
         */
        private final class DiscoveryFragmentSubcomponentBuilder extends FragmentBuilderModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent.Builder {
            private DiscoveryFragment seedInstance;

            @Override
            public void seedInstance(DiscoveryFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(DiscoveryFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.DiscoveryFragmentSubcomponentImpl(this);
            }
        }

        private final class DiscoveryFragmentSubcomponentImpl implements FragmentBuilderModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent {
            private DiscoveryFragmentSubcomponentImpl(DiscoveryFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DiscoveryFragment discoveryFragment) {
                this.injectDiscoveryFragment(discoveryFragment);
            }

            /**
             * Discovery injection builds two view models directly and sets seven more fields from
             * root singletons.
             */
            private DiscoveryFragment injectDiscoveryFragment(DiscoveryFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                DiscoveryFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                // A new DiscoveryViewModel is built per injection. It is not shared with the
                // discovery single or description fragments, which each build their own.
                DiscoveryFragment_MembersInjector.injectMViewModel(instance, DaggerAppComponent.this.getDiscoveryViewModel());
                // getMainViewModel gives this fragment its own MainViewModel, distinct from any
                // instance created through the factory map.
                DiscoveryFragment_MembersInjector.injectMMainViewModel(instance, DaggerAppComponent.this.getMainViewModel());
                DiscoveryFragment_MembersInjector.injectWebService(instance, DaggerAppComponent.this.provideWebserviceProvider.get());
                DiscoveryFragment_MembersInjector.injectMAuthMgr(instance, DaggerAppComponent.this.authenticationManagerProvider.get());
                DiscoveryFragment_MembersInjector.injectMFeedRepo(instance, DaggerAppComponent.this.feedRepoProvider.get());
                DiscoveryFragment_MembersInjector.injectMPrefs(instance, DaggerAppComponent.this.preferencesManagerProvider.get());
                DiscoveryFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                DiscoveryFragment_MembersInjector.injectMAppConfig(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for DiscoverySingleFragment subcomponents.
         */
        private final class DiscoverySingleFragmentSubcomponentBuilder extends FragmentBuilderModule_BindDiscoverySingleFragment.DiscoverySingleFragmentSubcomponent.Builder {
            private DiscoverySingleFragment seedInstance;

            @Override
            public void seedInstance(DiscoverySingleFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindDiscoverySingleFragment.DiscoverySingleFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(DiscoverySingleFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.DiscoverySingleFragmentSubcomponentImpl(this);
            }
        }

        private final class DiscoverySingleFragmentSubcomponentImpl implements FragmentBuilderModule_BindDiscoverySingleFragment.DiscoverySingleFragmentSubcomponent {
            private DiscoverySingleFragmentSubcomponentImpl(DiscoverySingleFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DiscoverySingleFragment discoverySingleFragment) {
                this.injectDiscoverySingleFragment(discoverySingleFragment);
            }

            /**
             * Gets its own DiscoveryViewModel plus the factory, config (under the AppMgr field),
             * Picasso and auth.
             */
            private DiscoverySingleFragment injectDiscoverySingleFragment(DiscoverySingleFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                DiscoverySingleFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                DiscoverySingleFragment_MembersInjector.injectMViewModel(instance, DaggerAppComponent.this.getDiscoveryViewModel());
                DiscoverySingleFragment_MembersInjector.injectMAppMgr(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                DiscoverySingleFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                DiscoverySingleFragment_MembersInjector.injectMAuthMgr(instance, DaggerAppComponent.this.authenticationManagerProvider.get());
                return instance;
            }
        }

        /**
         * Builder for the discovery description dialog's subcomponent.
         */
        private final class DiscoveryDescriptionDialogFragmentSubcomponentBuilder extends FragmentBuilderModule_BindDiscoveryDescriptionDialogFragment.DiscoveryDescriptionDialogFragmentSubcomponent.Builder {
            private DiscoveryDescriptionDialogFragment seedInstance;

            @Override
            public void seedInstance(DiscoveryDescriptionDialogFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindDiscoveryDescriptionDialogFragment.DiscoveryDescriptionDialogFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(DiscoveryDescriptionDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.DiscoveryDescriptionDialogFragmentSubcomponentImpl(this);
            }
        }

        private final class DiscoveryDescriptionDialogFragmentSubcomponentImpl implements FragmentBuilderModule_BindDiscoveryDescriptionDialogFragment.DiscoveryDescriptionDialogFragmentSubcomponent {
            private DiscoveryDescriptionDialogFragmentSubcomponentImpl(DiscoveryDescriptionDialogFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DiscoveryDescriptionDialogFragment discoveryDescriptionDialogFragment) {
                this.injectDiscoveryDescriptionDialogFragment(discoveryDescriptionDialogFragment);
            }

            /**
             * Dialog injection: config, factory, a fresh DiscoveryViewModel, preferences and
             * Picasso.
             */
            private DiscoveryDescriptionDialogFragment injectDiscoveryDescriptionDialogFragment(DiscoveryDescriptionDialogFragment instance) {
                DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                DiscoveryDescriptionDialogFragment_MembersInjector.injectMAppConfigRepo(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                DiscoveryDescriptionDialogFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                DiscoveryDescriptionDialogFragment_MembersInjector.injectMViewModel(instance, DaggerAppComponent.this.getDiscoveryViewModel());
                DiscoveryDescriptionDialogFragment_MembersInjector.injectMPrefs(instance, DaggerAppComponent.this.preferencesManagerProvider.get());
                DiscoveryDescriptionDialogFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                return instance;
            }
        }

        /**
         * Builder for LoginFragment subcomponents.
         */
        private final class LoginFragmentSubcomponentBuilder extends FragmentBuilderModule_BindLoginFragment.LoginFragmentSubcomponent.Builder {
            private LoginFragment seedInstance;

            @Override
            public void seedInstance(LoginFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindLoginFragment.LoginFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.LoginFragmentSubcomponentImpl(this);
            }
        }

        private final class LoginFragmentSubcomponentImpl implements FragmentBuilderModule_BindLoginFragment.LoginFragmentSubcomponent {
            private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(LoginFragment loginFragment) {
                this.injectLoginFragment(loginFragment);
            }

            /**
             * Injects a fresh LoginViewModel, the factory, auth, WebService, Picasso, the hosting
             * activity and config.
             */
            private LoginFragment injectLoginFragment(LoginFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                // getLoginViewModel constructs the view model with no arguments and then
                // member-injects auth and config, so the fragment receives a fully set instance.
                LoginFragment_MembersInjector.injectMViewModel(instance, DaggerAppComponent.this.getLoginViewModel());
                LoginFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                LoginFragment_MembersInjector.injectMAuthManager(instance, DaggerAppComponent.this.authenticationManagerProvider.get());
                LoginFragment_MembersInjector.injectMWebService(instance, DaggerAppComponent.this.provideWebserviceProvider.get());
                LoginFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                // Reads the enclosing activity subcomponent's seed, so the fragment receives the
                // exact MainActivity it is attached to.
                LoginFragment_MembersInjector.injectMMainActivity(instance, MainActivitySubcomponentImpl.this.seedInstance);
                LoginFragment_MembersInjector.injectMAppConfig(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for SignUpFragment subcomponents.
         */
        private final class SignUpFragmentSubcomponentBuilder extends FragmentBuilderModule_BindSignUpFragment.SignUpFragmentSubcomponent.Builder {
            private SignUpFragment seedInstance;

            @Override
            public void seedInstance(SignUpFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindSignUpFragment.SignUpFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(SignUpFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.SignUpFragmentSubcomponentImpl(this);
            }
        }

        private final class SignUpFragmentSubcomponentImpl implements FragmentBuilderModule_BindSignUpFragment.SignUpFragmentSubcomponent {
            private SignUpFragmentSubcomponentImpl(SignUpFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SignUpFragment signUpFragment) {
                this.injectSignUpFragment(signUpFragment);
            }

            /**
             * Like login, but the view model comes through constructor injection, and FeedRepo is
             * added.
             */
            private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                SignUpFragment_MembersInjector.injectMViewModel(instance, DaggerAppComponent.this.getSignUpViewModel());
                SignUpFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                SignUpFragment_MembersInjector.injectMAuthManager(instance, DaggerAppComponent.this.authenticationManagerProvider.get());
                SignUpFragment_MembersInjector.injectMWebService(instance, DaggerAppComponent.this.provideWebserviceProvider.get());
                SignUpFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                SignUpFragment_MembersInjector.injectMFeedRepo(instance, DaggerAppComponent.this.feedRepoProvider.get());
                // The hosting MainActivity is supplied from this activity subcomponent's stored
                // seed.
                SignUpFragment_MembersInjector.injectMMainActivity(instance, MainActivitySubcomponentImpl.this.seedInstance);
                SignUpFragment_MembersInjector.injectMAppConfig(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for MoreInfoFragment subcomponents.
         */
        private final class MoreInfoFragmentSubcomponentBuilder extends FragmentBuilderModule_BindMoreInfoFragment.MoreInfoFragmentSubcomponent.Builder {
            private MoreInfoFragment seedInstance;

            @Override
            public void seedInstance(MoreInfoFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindMoreInfoFragment.MoreInfoFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(MoreInfoFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.MoreInfoFragmentSubcomponentImpl(this);
            }
        }

        private final class MoreInfoFragmentSubcomponentImpl implements FragmentBuilderModule_BindMoreInfoFragment.MoreInfoFragmentSubcomponent {
            private MoreInfoFragmentSubcomponentImpl(MoreInfoFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(MoreInfoFragment moreInfoFragment) {
                this.injectMoreInfoFragment(moreInfoFragment);
            }

            /**
             * Receives a fresh MoreInfoViewModel along with auth, config, WebService, Picasso and
             * the factory.
             */
            private MoreInfoFragment injectMoreInfoFragment(MoreInfoFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                MoreInfoFragment_MembersInjector.injectMViewModel(instance, DaggerAppComponent.this.getMoreInfoViewModel());
                MoreInfoFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                MoreInfoFragment_MembersInjector.injectMAuthManager(instance, DaggerAppComponent.this.authenticationManagerProvider.get());
                MoreInfoFragment_MembersInjector.injectMAppConfig(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                MoreInfoFragment_MembersInjector.injectMWebService(instance, DaggerAppComponent.this.provideWebserviceProvider.get());
                MoreInfoFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                return instance;
            }
        }

        /**
         * Builder for ForgotFragment subcomponents, which are reached through the
         * BindForgetFragment module type.
         */
        private final class ForgotFragmentSubcomponentBuilder extends FragmentBuilderModule_BindForgetFragment.ForgotFragmentSubcomponent.Builder {
            private ForgotFragment seedInstance;

            @Override
            public void seedInstance(ForgotFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindForgetFragment.ForgotFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(ForgotFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.ForgotFragmentSubcomponentImpl(this);
            }
        }

        private final class ForgotFragmentSubcomponentImpl implements FragmentBuilderModule_BindForgetFragment.ForgotFragmentSubcomponent {
            private ForgotFragmentSubcomponentImpl(ForgotFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(ForgotFragment forgotFragment) {
                this.injectForgotFragment(forgotFragment);
            }

            /**
             * A new ForgotViewModel is built per injection, together with config, the factory and
             * Picasso.
             */
            private ForgotFragment injectForgotFragment(ForgotFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                ForgotFragment_MembersInjector.injectMViewModel(instance, DaggerAppComponent.this.getForgotViewModel());
                ForgotFragment_MembersInjector.injectMConfig(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                ForgotFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                ForgotFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                return instance;
            }
        }

        /**
         * Builder for ProfileFragment subcomponents.
         */
        private final class ProfileFragmentSubcomponentBuilder extends FragmentBuilderModule_BindProfileFragment.ProfileFragmentSubcomponent.Builder {
            private ProfileFragment seedInstance;

            @Override
            public void seedInstance(ProfileFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindProfileFragment.ProfileFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.ProfileFragmentSubcomponentImpl(this);
            }
        }

        private final class ProfileFragmentSubcomponentImpl implements FragmentBuilderModule_BindProfileFragment.ProfileFragmentSubcomponent {
            private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(ProfileFragment profileFragment) {
                this.injectProfileFragment(profileFragment);
            }

            /**
             * Profile gets its own ProfileViewModel, the factory, config, auth and Picasso.
             */
            private ProfileFragment injectProfileFragment(ProfileFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                ProfileFragment_MembersInjector.injectMViewModel(instance, DaggerAppComponent.this.getProfileViewModel());
                ProfileFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                ProfileFragment_MembersInjector.injectMConfig(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                ProfileFragment_MembersInjector.injectMAuthManager(instance, DaggerAppComponent.this.authenticationManagerProvider.get());
                ProfileFragment_MembersInjector.injectMPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
                return instance;
            }
        }

        /**
         * Builder for WebViewFragment subcomponents.
         */
        private final class WebViewFragmentSubcomponentBuilder extends FragmentBuilderModule_BindWebViewFragment.WebViewFragmentSubcomponent.Builder {
            private WebViewFragment seedInstance;

            @Override
            public void seedInstance(WebViewFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindWebViewFragment.WebViewFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.WebViewFragmentSubcomponentImpl(this);
            }
        }

        private final class WebViewFragmentSubcomponentImpl implements FragmentBuilderModule_BindWebViewFragment.WebViewFragmentSubcomponent {
            private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(WebViewFragment webViewFragment) {
                this.injectWebViewFragment(webViewFragment);
            }

            /**
             * Only the factory, config and auth are injected. The WebViewFragmentViewModel entry
             * in the map is how a factory could produce its view model.
             */
            private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                WebViewFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                WebViewFragment_MembersInjector.injectMAppConfigRepo(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                WebViewFragment_MembersInjector.injectMAuthenticationManager(instance, DaggerAppComponent.this.authenticationManagerProvider.get());
                return instance;
            }
        }

        /**
         * Builder for BottomPlayerFragment subcomponents.
         */
        private final class BottomPlayerFragmentSubcomponentBuilder extends FragmentBuilderModule_BindBottomPlayerFragment.BottomPlayerFragmentSubcomponent.Builder {
            private BottomPlayerFragment seedInstance;

            @Override
            public void seedInstance(BottomPlayerFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindBottomPlayerFragment.BottomPlayerFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(BottomPlayerFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.BottomPlayerFragmentSubcomponentImpl(this);
            }
        }

        private final class BottomPlayerFragmentSubcomponentImpl implements FragmentBuilderModule_BindBottomPlayerFragment.BottomPlayerFragmentSubcomponent {
            private BottomPlayerFragmentSubcomponentImpl(BottomPlayerFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(BottomPlayerFragment bottomPlayerFragment) {
                this.injectBottomPlayerFragment(bottomPlayerFragment);
            }

            /**
             * Shares the AudioManager singleton with the stream player and both services.
             */
            private BottomPlayerFragment injectBottomPlayerFragment(BottomPlayerFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                BottomPlayerFragment_MembersInjector.injectMAudioManager(instance, DaggerAppComponent.this.audioManagerProvider.get());
                BottomPlayerFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                BottomPlayerFragment_MembersInjector.injectMAppConfig(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for StreamPlayerFragment subcomponents.
         */
        private final class StreamPlayerFragmentSubcomponentBuilder extends FragmentBuilderModule_BindStreamPlayerFragment.StreamPlayerFragmentSubcomponent.Builder {
            private StreamPlayerFragment seedInstance;

            @Override
            public void seedInstance(StreamPlayerFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindStreamPlayerFragment.StreamPlayerFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(StreamPlayerFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.StreamPlayerFragmentSubcomponentImpl(this);
            }
        }

        private final class StreamPlayerFragmentSubcomponentImpl implements FragmentBuilderModule_BindStreamPlayerFragment.StreamPlayerFragmentSubcomponent {
            private StreamPlayerFragmentSubcomponentImpl(StreamPlayerFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(StreamPlayerFragment streamPlayerFragment) {
                this.injectStreamPlayerFragment(streamPlayerFragment);
            }

            /**
             * AudioManager, config and the factory are injected, all memoized root objects.
             */
            private StreamPlayerFragment injectStreamPlayerFragment(StreamPlayerFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                StreamPlayerFragment_MembersInjector.injectMAudioManager(instance, DaggerAppComponent.this.audioManagerProvider.get());
                StreamPlayerFragment_MembersInjector.injectMAppConfig(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                StreamPlayerFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for ContactFragment subcomponents, reached through the BindContractFragment
         * module type.
         */
        private final class ContactFragmentSubcomponentBuilder extends FragmentBuilderModule_BindContractFragment.ContactFragmentSubcomponent.Builder {
            private ContactFragment seedInstance;

            @Override
            public void seedInstance(ContactFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindContractFragment.ContactFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(ContactFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.ContactFragmentSubcomponentImpl(this);
            }
        }

        private final class ContactFragmentSubcomponentImpl implements FragmentBuilderModule_BindContractFragment.ContactFragmentSubcomponent {
            private ContactFragmentSubcomponentImpl(ContactFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(ContactFragment contactFragment) {
                this.injectContactFragment(contactFragment);
            }

            /**
             * The contact repository injected here is the same singleton given to MainActivity and
             * used by ContactViewModel.
             */
            private ContactFragment injectContactFragment(ContactFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                ContactFragment_MembersInjector.injectMConfig(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                ContactFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                ContactFragment_MembersInjector.injectMContactRepo(instance, DaggerAppComponent.this.contactRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for AlarmFragment subcomponents.
         */
        private final class AlarmFragmentSubcomponentBuilder extends FragmentBuilderModule_BindAlarmFragment.AlarmFragmentSubcomponent.Builder {
            private AlarmFragment seedInstance;

            @Override
            public void seedInstance(AlarmFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindAlarmFragment.AlarmFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(AlarmFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.AlarmFragmentSubcomponentImpl(this);
            }
        }

        private final class AlarmFragmentSubcomponentImpl implements FragmentBuilderModule_BindAlarmFragment.AlarmFragmentSubcomponent {
            private AlarmFragmentSubcomponentImpl(AlarmFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AlarmFragment alarmFragment) {
                this.injectAlarmFragment(alarmFragment);
            }

            /**
             * Receives the factory, a directly built AlarmViewModel and config.
             */
            private AlarmFragment injectAlarmFragment(AlarmFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                AlarmFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                // getAlarmViewModel returns a new instance per injection, backed by the shared
                // AlarmRepository and FeedRepo.
                AlarmFragment_MembersInjector.injectMViewModel(instance, DaggerAppComponent.this.getAlarmViewModel());
                AlarmFragment_MembersInjector.injectMAppConfig(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for AdSyncFragment subcomponents.
         */
        private final class AdSyncFragmentSubcomponentBuilder extends FragmentBuilderModule_BindAdSyncFragment.AdSyncFragmentSubcomponent.Builder {
            private AdSyncFragment seedInstance;

            @Override
            public void seedInstance(AdSyncFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuilderModule_BindAdSyncFragment.AdSyncFragmentSubcomponent build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(AdSyncFragment.class.getCanonicalName() + " must be set");
                }
                return new DaggerAppComponent.MainActivitySubcomponentImpl.AdSyncFragmentSubcomponentImpl(this);
            }
        }

        private final class AdSyncFragmentSubcomponentImpl implements FragmentBuilderModule_BindAdSyncFragment.AdSyncFragmentSubcomponent {
            private AdSyncFragmentSubcomponentImpl(AdSyncFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AdSyncFragment adSyncFragment) {
                this.injectAdSyncFragment(adSyncFragment);
            }

            /**
             * Injects the child injector, the factory and config. No view model is supplied
             * directly.
             */
            private AdSyncFragment injectAdSyncFragment(AdSyncFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                AdSyncFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                AdSyncFragment_MembersInjector.injectAppConfigRepository(instance, DaggerAppComponent.this.appConfigRepositoryProvider.get());
                return instance;
            }
        }
    }

    /**
     * Per-activity builder handed out by mainActivitySubcomponentBuilderProvider. The seed it
     * stores is carried into MainActivitySubcomponentImpl.
     */
    private final class MainActivitySubcomponentBuilder extends ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        @Override
        public void seedInstance(MainActivity instance) {
            // A null activity fails immediately with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent build() {
            // If build is called without a seeded activity, it throws IllegalStateException naming
            // MainActivity.
            if (this.seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            // Passes this builder so the new subcomponent can copy the seeded activity into its
            // own field.
            return new DaggerAppComponent.MainActivitySubcomponentImpl(this);
        }
    }

    /**
     * Builder used by the service dispatching injector for AppMediaCompanionService instances.
     */
    private final class AppMediaCompanionServiceSubcomponentBuilder extends ServiceBuilderModule_ContributeAppMediaCompanionService.AppMediaCompanionServiceSubcomponent.Builder {
        private AppMediaCompanionService seedInstance;

        @Override
        public void seedInstance(AppMediaCompanionService instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ServiceBuilderModule_ContributeAppMediaCompanionService.AppMediaCompanionServiceSubcomponent build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(AppMediaCompanionService.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent.AppMediaCompanionServiceSubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent. Its only work is setting two root singletons on the service.
     */
    private final class AppMediaCompanionServiceSubcomponentImpl implements ServiceBuilderModule_ContributeAppMediaCompanionService.AppMediaCompanionServiceSubcomponent {
        private AppMediaCompanionServiceSubcomponentImpl(AppMediaCompanionServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(AppMediaCompanionService appMediaCompanionService) {
            this.injectAppMediaCompanionService(appMediaCompanionService);
        }

        /**
         * Sets the shared running-state LiveData and the AudioManager, which is stored under the
         * player manager field.
         */
        private AppMediaCompanionService injectAppMediaCompanionService(AppMediaCompanionService instance) {
            // This is the only read of provideMainActivityRunningProvider in this class, and it
            // returns the memoized LiveData.
            AppMediaCompanionService_MembersInjector.injectMMainActivityRunning(instance, DaggerAppComponent.this.provideMainActivityRunningProvider.get());
            AppMediaCompanionService_MembersInjector.injectPlayerManager(instance, DaggerAppComponent.this.audioManagerProvider.get());
            return instance;
        }
    }

    /**
     * Builder for MediaBrowserService subcomponents, with the same non-null seed rule as the
     * others.
     */
    private final class MediaBrowserServiceSubcomponentBuilder extends ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent.Builder {
        private MediaBrowserService seedInstance;

        @Override
        public void seedInstance(MediaBrowserService instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(MediaBrowserService.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent.MediaBrowserServiceSubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent that pulls all of the service's dependencies from the root.
     */
    private final class MediaBrowserServiceSubcomponentImpl implements ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent {
        private MediaBrowserServiceSubcomponentImpl(MediaBrowserServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(MediaBrowserService mediaBrowserService) {
            this.injectMediaBrowserService(mediaBrowserService);
        }

        /**
         * Gives the browser service the same DownloadManager, AudioManager and FeedRepo objects
         * that the UI classes hold, so the service and the screens work on shared instances.
         */
        private MediaBrowserService injectMediaBrowserService(MediaBrowserService instance) {
            MediaBrowserService_MembersInjector.inject_downloadManager(instance, DaggerAppComponent.this.downloadManagerProvider.get());
            MediaBrowserService_MembersInjector.injectMAudioManager(instance, DaggerAppComponent.this.audioManagerProvider.get());
            MediaBrowserService_MembersInjector.injectMFeedRepo(instance, DaggerAppComponent.this.feedRepoProvider.get());
            return instance;
        }
    }
}
