/*
 * Supplies AdHomeViewModel instances: get and newAdHomeViewModel each build a new one, while
 * create always returns the same shared factory.
 */
package com.alroren.platform.ad;

import dagger.internal.Factory;

public final class AdHomeViewModel_Factory implements Factory<AdHomeViewModel> {
  private static final AdHomeViewModel_Factory INSTANCE = new AdHomeViewModel_Factory();

  @Override
  public AdHomeViewModel get() {
    return new AdHomeViewModel();
  }

  public static Factory<AdHomeViewModel> create() {
    return INSTANCE;
  }

  public static AdHomeViewModel newAdHomeViewModel() {
    return new AdHomeViewModel();
  }
}
