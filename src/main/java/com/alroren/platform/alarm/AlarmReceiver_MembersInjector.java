/*
 * Dagger members injector for AlarmReceiver. create wraps the constructor, and injectMembers asks
 * the provider for a repository on each call and writes it into the receiver's package-private
 * field through injectMAlarmRepository, which is why this class sits in the same package.
 */
package com.alroren.platform.alarm;

import com.alroren.platform.repo.AlarmRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<AlarmRepository> mAlarmRepositoryProvider;

  public AlarmReceiver_MembersInjector(Provider<AlarmRepository> mAlarmRepositoryProvider) {
    this.mAlarmRepositoryProvider = mAlarmRepositoryProvider;
  }

  public static MembersInjector<AlarmReceiver> create(
      Provider<AlarmRepository> mAlarmRepositoryProvider) {
    return new AlarmReceiver_MembersInjector(mAlarmRepositoryProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    injectMAlarmRepository(instance, mAlarmRepositoryProvider.get());
  }

  public static void injectMAlarmRepository(
      AlarmReceiver instance, AlarmRepository mAlarmRepository) {
    instance.mAlarmRepository = mAlarmRepository;
  }
}
