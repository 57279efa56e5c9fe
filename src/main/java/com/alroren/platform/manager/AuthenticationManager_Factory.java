/*
 * Builds AuthenticationManager instances for Dagger from five providers. get() first calls the
 * two-argument constructor with a context and a web service. It then fills the remaining fields
 * through the static setters of AuthenticationManager_MembersInjector. Because those fields are
 * assigned only after the constructor returns, the constructor itself sees them unset. create()
 * returns a factory, and newAuthenticationManager() returns a constructed instance without the
 * field step.
 */
package com.alroren.platform.manager;

import android.content.Context;

import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.PreferencesManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<PreferencesManager> mPrefsProvider;

  private final Provider<AppConfigRepository> mAppConfigProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public AuthenticationManager_Factory(
      Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<AppConfigRepository> mAppConfigProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mAppConfigProvider = mAppConfigProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Every call to get() asks each provider again, so whether instances are shared depends
    // entirely on the providers passed to create().
    AuthenticationManager instance = newAuthenticationManager(contextProvider.get(), webServiceProvider.get());
    AuthenticationManager_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    AuthenticationManager_MembersInjector.injectMAppConfig(instance, mAppConfigProvider.get());
    // The context provider is queried a second time here instead of reusing the value passed to
    // the constructor, so mContext holds whatever that second call returns.
    AuthenticationManager_MembersInjector.injectMContext(instance, contextProvider.get());
    AuthenticationManager_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    return instance;
  }

  public static Factory<AuthenticationManager> create(
      Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<AppConfigRepository> mAppConfigProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new AuthenticationManager_Factory(contextProvider, webServiceProvider, mPrefsProvider, mAppConfigProvider, mFirebaseAnalyticsProvider);
  }

  /**
   * Only the constructor runs here; this method sets none of mPrefs, mAppConfig, mContext or
   * mFirebaseAnalytics, so callers must inject them separately.
   */
  public static AuthenticationManager newAuthenticationManager(Context context,
      WebService webService) {
    return new AuthenticationManager(context, webService);
  }
}
