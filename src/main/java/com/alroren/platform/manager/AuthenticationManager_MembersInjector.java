/*
 * Assigns four package-visible fields of an existing AuthenticationManager: preferences, app
 * configuration, context and analytics. injectMembers() takes one value from each stored provider
 * and passes it to the matching static setter, in that order. AuthenticationManager_Factory calls
 * the same setters directly after construction. The setters only assign, so a second call
 * overwrites the earlier value, and nothing here checks for null.
 */
package com.alroren.platform.manager;

import android.content.Context;

import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.PreferencesManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationManager_MembersInjector implements MembersInjector<AuthenticationManager> {
  private final Provider<PreferencesManager> mPrefsProvider;

  private final Provider<AppConfigRepository> mAppConfigProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public AuthenticationManager_MembersInjector(
      Provider<PreferencesManager> mPrefsProvider,
      Provider<AppConfigRepository> mAppConfigProvider,
      Provider<Context> mContextProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mAppConfigProvider = mAppConfigProvider;
    this.mContextProvider = mContextProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  public static MembersInjector<AuthenticationManager> create(
      Provider<PreferencesManager> mPrefsProvider,
      Provider<AppConfigRepository> mAppConfigProvider,
      Provider<Context> mContextProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new AuthenticationManager_MembersInjector(mPrefsProvider, mAppConfigProvider, mContextProvider, mFirebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(AuthenticationManager instance) {
    // Each call draws values from the providers again, so injecting the same instance twice can
    // replace its fields with different objects if the providers do not share one.
    injectMPrefs(instance, mPrefsProvider.get());
    injectMAppConfig(instance, mAppConfigProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
  }

  /**
   * These setters write the fields directly, so the fields must stay visible to this package;
   * making them private would break both this injector and the factory's injection path.
   */
  public static void injectMPrefs(AuthenticationManager instance, PreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectMAppConfig(AuthenticationManager instance, AppConfigRepository mAppConfig) {
    instance.mAppConfig = mAppConfig;
  }

  public static void injectMContext(AuthenticationManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMFirebaseAnalytics(AuthenticationManager instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }
}
