/*
 * Dagger members injector for RebootReceiver. create wraps the constructor, and injectMembers asks
 * the provider for a repository on each call and writes it into the receiver's package-private
 * field through injectMAlarmRepository, which is why this class shares the receiver's package.
 */
package com.alroren.platform.alarm;

import com.alroren.platform.repo.AlarmRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RebootReceiver_MembersInjector implements MembersInjector<RebootReceiver> {
  private final Provider<AlarmRepository> mAlarmRepositoryProvider;

  public RebootReceiver_MembersInjector(Provider<AlarmRepository> mAlarmRepositoryProvider) {
    this.mAlarmRepositoryProvider = mAlarmRepositoryProvider;
  }

  public static MembersInjector<RebootReceiver> create(
      Provider<AlarmRepository> mAlarmRepositoryProvider) {
    return new RebootReceiver_MembersInjector(mAlarmRepositoryProvider);
  }

  @Override
  public void injectMembers(RebootReceiver instance) {
    injectMAlarmRepository(instance, mAlarmRepositoryProvider.get());
  }

  public static void injectMAlarmRepository(
      RebootReceiver instance, AlarmRepository mAlarmRepository) {
    instance.mAlarmRepository = mAlarmRepository;
  }
}
