/*
 * Lists the fragments and dialogs that receive dependencies through dagger.android. For each
 * abstract method marked with ContributesAndroidInjector, Dagger creates a subcomponent for the
 * returned class and adds its injector factory to a map keyed by that class. The
 * FragmentBuilderModule_Bind modules in this package have this shape: a subcomponent plus a Binds
 * IntoMap entry. Only the return type decides the key, so method names are labels:
 * bindContractFragment serves ContactFragment and bindForgetFragment serves ForgotFragment.
 */
package com.alroren.platform.di;

import com.alroren.platform.HomeFragment;
import com.alroren.platform.HomeTutorialDialog;
import com.alroren.platform.SplashDialogFragment;
import com.alroren.platform.WebViewFragment;
import com.alroren.platform.ad.AdSyncFragment;
import com.alroren.platform.alarm.AlarmFragment;
import com.alroren.platform.bottomplayer.BottomPlayerFragment;
import com.alroren.platform.contact.ContactFragment;
import com.alroren.platform.discovery.DiscoveryDescriptionDialogFragment;
import com.alroren.platform.discovery.DiscoveryFragment;
import com.alroren.platform.discovery.DiscoverySingleFragment;
import com.alroren.platform.forgot.ForgotFragment;
import com.alroren.platform.login.LoginFragment;
import com.alroren.platform.news.NewsHomeFragment;
import com.alroren.platform.podcasthome.PodcastFragment;
import com.alroren.platform.podcasthome.PodcastHomeFragment;
import com.alroren.platform.profile.ProfileFragment;
import com.alroren.platform.signup.MoreInfoFragment;
import com.alroren.platform.signup.SignUpFragment;
import com.alroren.platform.stream.StreamHomeFragment;
import com.alroren.platform.streamplayer.StreamPlayerFragment;
import com.alroren.platform.utilities.UtilitiesHomeFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
abstract class FragmentBuilderModule
{

  /**
   * Each fragment class may be listed only once. A second method returning the same class would
   * put two entries under one map key, which Dagger rejects when it builds the graph.
   */
  @ContributesAndroidInjector
  abstract SplashDialogFragment bindSplashDialogFragment();

  @ContributesAndroidInjector
  abstract HomeFragment bindHomeFragment();

  @ContributesAndroidInjector
  abstract DiscoveryFragment bindDiscoveryFragment();

  /**
   * The key here is HomeTutorialDialog, even though the method name ends in DialogFragment;
   * renaming the method alone changes no binding.
   */
  @ContributesAndroidInjector
  abstract HomeTutorialDialog bindHomeTutorialDialogFragment();

  @ContributesAndroidInjector
  abstract DiscoverySingleFragment bindDiscoverySingleFragment();

  @ContributesAndroidInjector
  abstract StreamPlayerFragment bindStreamPlayerFragment();

  @ContributesAndroidInjector
  abstract SignUpFragment bindSignUpFragment();

  @ContributesAndroidInjector
  abstract ProfileFragment bindProfileFragment();

  @ContributesAndroidInjector
  abstract AlarmFragment bindAlarmFragment();

  /**
   * Named Contract, but the injector is keyed on the returned ContactFragment.
   */
  @ContributesAndroidInjector
  abstract ContactFragment bindContractFragment();

  @ContributesAndroidInjector
  abstract LoginFragment bindLoginFragment();

  /**
   * ForgotFragment, the return type, is the key, despite Forget in the method name.
   */
  @ContributesAndroidInjector
  abstract ForgotFragment bindForgetFragment();

  @ContributesAndroidInjector
  abstract WebViewFragment bindWebViewFragment();

  @ContributesAndroidInjector
  abstract BottomPlayerFragment bindBottomPlayerFragment();

  @ContributesAndroidInjector
  abstract PodcastHomeFragment bindPodcastHomeFragment();

  @ContributesAndroidInjector
  abstract UtilitiesHomeFragment bindUtilitiesHomeFragment();

  @ContributesAndroidInjector
  abstract StreamHomeFragment bindStreamHomeFragment();

  @ContributesAndroidInjector
  abstract NewsHomeFragment bindNewsHomeFragment();

  @ContributesAndroidInjector
  abstract MoreInfoFragment bindMoreInfoFragment();

  @ContributesAndroidInjector
  abstract DiscoveryDescriptionDialogFragment bindDiscoveryDescriptionDialogFragment();

  @ContributesAndroidInjector
  abstract AdSyncFragment bindAdSyncFragment();

  /**
   * A fragment class needs an entry here before it can be injected; looking one up when its class
   * is missing finds no injector factory in the map.
   */
  @ContributesAndroidInjector
  abstract PodcastFragment bindPodcastFragment();
}
