/*
 * Provides the MutableLiveData<Boolean> from AppModule.provideMainActivityRunning and has no
 * dependency besides the module. get() calls the module method on every call and rejects null with
 * a NullPointerException; this factory does not cache the LiveData it returns.
 */
package com.alroren.platform.di;

import android.arch.lifecycle.MutableLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMainActivityRunningFactory
    implements Factory<MutableLiveData<Boolean>> {
  private final AppModule module;

  public AppModule_ProvideMainActivityRunningFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideMainActivityRunning(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MutableLiveData<Boolean>> create(AppModule module) {
    return new AppModule_ProvideMainActivityRunningFactory(module);
  }

  /** Proxies {@link AppModule#provideMainActivityRunning()}. */
  public static MutableLiveData<Boolean> proxyProvideMainActivityRunning(AppModule instance) {
    return instance.provideMainActivityRunning();
  }
}
