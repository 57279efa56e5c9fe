/*
 * Dagger factory for AlarmViewModel. get builds a new view model each time from whatever the two
 * providers return, create wraps the constructor, and newAlarmViewModel builds one directly from
 * given instances. It lives in the same package because the view model's constructor is
 * package-private.
 */
package com.alroren.platform.alarm;

import com.alroren.platform.repo.AlarmRepository;
import com.alroren.platform.repo.FeedRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmViewModel_Factory implements Factory<AlarmViewModel> {
  private final Provider<AlarmRepository> alarmRepositoryProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  public AlarmViewModel_Factory(
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<FeedRepo> feedRepoProvider) {
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public AlarmViewModel get() {
    return new AlarmViewModel(alarmRepositoryProvider.get(), feedRepoProvider.get());
  }

  public static Factory<AlarmViewModel> create(
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<FeedRepo> feedRepoProvider) {
    return new AlarmViewModel_Factory(alarmRepositoryProvider, feedRepoProvider);
  }

  public static AlarmViewModel newAlarmViewModel(AlarmRepository alarmRepo, FeedRepo feedRepo) {
    return new AlarmViewModel(alarmRepo, feedRepo);
  }
}
