/*
 * Supplies WebViewFragmentViewModel instances: get and newWebViewFragmentViewModel build a fresh
 * one on every call, while create always returns the one shared factory.
 */
package com.alroren.platform;

import dagger.internal.Factory;

public final class WebViewFragmentViewModel_Factory implements Factory<WebViewFragmentViewModel> {
  private static final WebViewFragmentViewModel_Factory INSTANCE =
      new WebViewFragmentViewModel_Factory();

  @Override
  public WebViewFragmentViewModel get() {
    return new WebViewFragmentViewModel();
  }

  public static Factory<WebViewFragmentViewModel> create() {
    return INSTANCE;
  }

  public static WebViewFragmentViewModel newWebViewFragmentViewModel() {
    return new WebViewFragmentViewModel();
  }
}
