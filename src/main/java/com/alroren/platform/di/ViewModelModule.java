/*
 * Dagger module that gathers the app's view models into one multibound map and binds the view
 * model factory type. Each `@Binds @IntoMap` method adds one entry, keyed by the class named in
 * `@ViewModelKey`, whose value is the injectable view model of that type. Dagger builds the map
 * from all these entries, and the map can also be requested with `Provider` values. The final
 * binding makes any injected `ViewModelProvider.Factory` resolve to `ViewModelFactory`.
 */
package com.alroren.platform.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.alroren.platform.HomeViewModel;
import com.alroren.platform.MainViewModel;
import com.alroren.platform.SplashViewModel;
import com.alroren.platform.WebViewFragmentViewModel;
import com.alroren.platform.ad.AdSyncViewModel;
import com.alroren.platform.alarm.AlarmViewModel;
import com.alroren.platform.bottomplayer.BottomViewModel;
import com.alroren.platform.contact.ContactViewModel;
import com.alroren.platform.discovery.DiscoveryViewModel;
import com.alroren.platform.forgot.ForgotViewModel;
import com.alroren.platform.login.LoginViewModel;
import com.alroren.platform.news.NewsHomeViewModel;
import com.alroren.platform.podcasthome.PodcastHomeViewModel;
import com.alroren.platform.podcasthome.PodcastViewModel;
import com.alroren.platform.profile.ProfileViewModel;
import com.alroren.platform.signup.MoreInfoViewModel;
import com.alroren.platform.signup.SignUpViewModel;
import com.alroren.platform.stream.StreamHomeViewModel;
import com.alroren.platform.streamplayer.StreamViewModel;
import com.alroren.platform.utilities.UtilitiesHomeViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
abstract class ViewModelModule {

  /**
   * Each entry follows the same pattern: the key class matches the parameter type, and that type
   * must itself be injectable. Two entries with the same key in this map fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ViewModelKey(SplashViewModel.class)
  abstract ViewModel bindSplashViewModel(SplashViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(AdSyncViewModel.class)
  abstract ViewModel bindAdSyncViewModel(AdSyncViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(HomeViewModel.class)
  abstract ViewModel bindHomeViewModel(HomeViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(MainViewModel.class)
  abstract ViewModel bindMainViewModel(MainViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(NewsHomeViewModel.class)
  abstract ViewModel bindNewsHomeViewModel(NewsHomeViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(DiscoveryViewModel.class)
  abstract ViewModel bindDiscoveryViewModel(DiscoveryViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(PodcastViewModel.class)
  abstract ViewModel bindPodcastViewModel(PodcastViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(PodcastHomeViewModel.class)
  abstract ViewModel bindPodcastHomeViewModel(PodcastHomeViewModel viewModel);

  /**
   * Dagger ignores the method name when building the map; only the key annotation and the
   * parameter type decide the entry.
   */
  @Binds
  @IntoMap
  @ViewModelKey(AlarmViewModel.class)
  abstract ViewModel bindAlaramViewModel(AlarmViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(BottomViewModel.class)
  abstract ViewModel bindBottomViewModel(BottomViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(ContactViewModel.class)
  abstract ViewModel bindContactViewModel(ContactViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(StreamViewModel.class)
  abstract ViewModel bindStreamViewModel(StreamViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(StreamHomeViewModel.class)
  abstract ViewModel bindStreamHomeViewModel(StreamHomeViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(LoginViewModel.class)
  abstract ViewModel bindLoginViewModel(LoginViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(SignUpViewModel.class)
  abstract ViewModel bindSignUpViewModel(SignUpViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(MoreInfoViewModel.class)
  abstract ViewModel bindMoreInfoViewModel(MoreInfoViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(ProfileViewModel.class)
  abstract ViewModel bindProfileViewModel(ProfileViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(ForgotViewModel.class)
  abstract ViewModel bindForgotViewModel(ForgotViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(UtilitiesHomeViewModel.class)
  abstract ViewModel bindUtilitiesHomeViewModel(UtilitiesHomeViewModel viewModel);

  /**
   * To add a view model, add one method in this shape; no other change to the module is needed for
   * it to appear in the map.
   */
  @Binds
  @IntoMap
  @ViewModelKey(WebViewFragmentViewModel.class)
  abstract ViewModel bindWebViewFragmentViewModel(WebViewFragmentViewModel viewModel);

  /**
   * Unkeyed binding: wherever `ViewModelProvider.Factory` is injected, Dagger supplies a
   * `ViewModelFactory`, which must be constructible by Dagger for the graph to compile.
   */
  @Binds
  abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);
}
