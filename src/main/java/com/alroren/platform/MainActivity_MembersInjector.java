/*
 * Fills the dependency fields of a MainActivity from thirteen Provider objects held by one
 * injector instance. The providers arrive through the constructor or the static create method and
 * are kept unchanged. injectMembers then asks each provider for a value and stores it on the
 * activity. The two fragment injectors are set first, through
 * DaggerAppCompatActivity_MembersInjector, and the activity's own fields follow. The public static
 * inject methods each set one field, so other code can fill a single dependency without building a
 * whole injector.
 */
package com.alroren.platform;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.model.PodcastDao;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.ContactRepository;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.util.PreferencesManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the injector for support-library fragments (android.support.v4.app.Fragment), which
   * is stored on the DaggerAppCompatActivity base class rather than on MainActivity itself.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the injector for framework fragments (android.app.Fragment). This is a different
   * Fragment class from the support one above, so it needs its own provider and its own base-class
   * field.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<PreferencesManager> mPrefsProvider;

  private final Provider<AuthenticationManager> mAuthenticationManagerProvider;

  private final Provider<AlrorenApplication> mApplicationProvider;

  private final Provider<Executor> mExecutorProvider;

  private final Provider<PodcastDao> mPodcastDaoProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  private final Provider<FeedRepo> mFeedRepoProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<ContactRepository> mContactRepositoryProvider;

  /**
   * Only stores the providers. No provider is queried here, so nothing is built until
   * injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<AlrorenApplication> mApplicationProvider,
      Provider<Executor> mExecutorProvider,
      Provider<PodcastDao> mPodcastDaoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ContactRepository> mContactRepositoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mAuthenticationManagerProvider = mAuthenticationManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mExecutorProvider = mExecutorProvider;
    this.mPodcastDaoProvider = mPodcastDaoProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
    this.mFeedRepoProvider = mFeedRepoProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mContactRepositoryProvider = mContactRepositoryProvider;
  }

  /**
   * Static factory that passes all thirteen providers, in the same order, to the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<AlrorenApplication> mApplicationProvider,
      Provider<Executor> mExecutorProvider,
      Provider<PodcastDao> mPodcastDaoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<ContactRepository> mContactRepositoryProvider) {
    return new MainActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mViewModelFactoryProvider,
        mPrefsProvider,
        mAuthenticationManagerProvider,
        mApplicationProvider,
        mExecutorProvider,
        mPodcastDaoProvider,
        mAppConfigRepoProvider,
        mFeedRepoProvider,
        mPicassoProvider,
        mFirebaseAnalyticsProvider,
        mContactRepositoryProvider);
  }

  /**
   * Calls get() on every provider each time it runs. Whether a repeated call yields a new object
   * or a shared one depends on how each binding is scoped, not on this class. A provider that
   * throws stops injection part-way, leaving the later fields unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class injectors are assigned before the activity's own fields, so the superclass
    // state is in place first.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // From here on, each line hands one provider's value to the matching static setter below. The
    // order follows the fields and carries no dependency between them.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectMAuthenticationManager(instance, mAuthenticationManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMExecutor(instance, mExecutorProvider.get());
    injectMPodcastDao(instance, mPodcastDaoProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
    injectMFeedRepo(instance, mFeedRepoProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMContactRepository(instance, mContactRepositoryProvider.get());
  }

  /**
   * Writes straight into the field, so MainActivity's field must be reachable from this package.
   * Any value is accepted, including null.
   */
  public static void injectMViewModelFactory(
      MainActivity instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMPrefs(MainActivity instance, PreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectMAuthenticationManager(
      MainActivity instance, AuthenticationManager mAuthenticationManager) {
    instance.mAuthenticationManager = mAuthenticationManager;
  }

  public static void injectMApplication(
      MainActivity instance, AlrorenApplication mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMExecutor(MainActivity instance, Executor mExecutor) {
    instance.mExecutor = mExecutor;
  }

  public static void injectMPodcastDao(MainActivity instance, PodcastDao mPodcastDao) {
    instance.mPodcastDao = mPodcastDao;
  }

  public static void injectMAppConfigRepo(
      MainActivity instance, AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }

  public static void injectMFeedRepo(MainActivity instance, FeedRepo mFeedRepo) {
    instance.mFeedRepo = mFeedRepo;
  }

  public static void injectMPicasso(MainActivity instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMFirebaseAnalytics(
      MainActivity instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  /**
   * Like the other setters, this overwrites any earlier value and does nothing else.
   */
  public static void injectMContactRepository(
      MainActivity instance, ContactRepository mContactRepository) {
    instance.mContactRepository = mContactRepository;
  }
}
