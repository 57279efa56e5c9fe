/*
 * Sets the two injected fields of AppMediaCompanionService, the live data named
 * mainActivityRunning and the AudioManager, from providers supplied at construction. Each
 * injectMembers call takes one value from each provider. It assigns them through the static inject
 * methods, which write the package-visible fields directly.
 */
package com.alroren.platform;

import android.arch.lifecycle.MutableLiveData;

import com.alroren.platform.manager.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppMediaCompanionService_MembersInjector implements MembersInjector<AppMediaCompanionService> {
  private final Provider<MutableLiveData<Boolean>> mMainActivityRunningProvider;

  private final Provider<AudioManager> playerManagerProvider;

  public AppMediaCompanionService_MembersInjector(
      Provider<MutableLiveData<Boolean>> mMainActivityRunningProvider,
      Provider<AudioManager> playerManagerProvider) {
    this.mMainActivityRunningProvider = mMainActivityRunningProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<AppMediaCompanionService> create(
      Provider<MutableLiveData<Boolean>> mMainActivityRunningProvider,
      Provider<AudioManager> playerManagerProvider) {
    return new AppMediaCompanionService_MembersInjector(mMainActivityRunningProvider, playerManagerProvider);
  }

  @Override
  public void injectMembers(AppMediaCompanionService instance) {
    injectMMainActivityRunning(instance, mMainActivityRunningProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  /**
   * Can be used alone to set this one field; the value is stored without a null check, and the
   * service later calls observeForever on it.
   */
  public static void injectMMainActivityRunning(AppMediaCompanionService instance,
      MutableLiveData<Boolean> mMainActivityRunning) {
    instance.mMainActivityRunning = mMainActivityRunning;
  }

  public static void injectPlayerManager(AppMediaCompanionService instance,
      AudioManager playerManager) {
    instance.playerManager = playerManager;
  }
}
