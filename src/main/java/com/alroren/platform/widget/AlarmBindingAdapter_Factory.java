/*
 * Supplies AlarmBindingAdapter instances for injection, building a new one on each get call from
 * the context its provider returns. The static create method only wraps a context provider.
 */
package com.alroren.platform.widget;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmBindingAdapter_Factory implements Factory<AlarmBindingAdapter> {
  private final Provider<Context> contextProvider;

  public AlarmBindingAdapter_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmBindingAdapter get() {  
    return new AlarmBindingAdapter(contextProvider.get());
  }

  public static Factory<AlarmBindingAdapter> create(
      Provider<Context> contextProvider) {  
    return new AlarmBindingAdapter_Factory(contextProvider);
  }
}
