/*
 * Hosts every screen as a fragment in one of four containers: home_container for tabs and content
 * screens, player_container for the bottom and stream bars, ad_sync_container, and
 * fullscreen_container for overlays. The fragments' listener callbacks all end in a few helpers:
 * selectTab, showInContent, showFullscreen, showStreamPlayer and showAuthScreen. Alarm intents
 * reach handleIntent from onCreate on a fresh start, or from onNewIntent when the activity is
 * already on top. MainViewModel holds the selected tab for the bottom menu.
 * AuthenticationManager's LiveData moves the user through the sign-in screens and out of them.
 */
package com.alroren.platform;

import android.app.PendingIntent;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alroren.platform.ad.AdSyncFragment;
import com.alroren.platform.alarm.AlarmFragment;
import com.alroren.platform.alarm.AlarmReceiver;
import com.alroren.platform.bottomplayer.BottomPlayerFragment;
import com.alroren.platform.contact.ContactFragment;
import com.alroren.platform.databinding.ActivityMainBinding;
import com.alroren.platform.discovery.DiscoveryFragment;
import com.alroren.platform.discovery.DiscoverySingleFragment;
import com.alroren.platform.forgot.ForgotFragment;
import com.alroren.platform.login.LoginFragment;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.model.NewsContent;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastDao;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.model.StreamSection;
import com.alroren.platform.model.UtilitiesContent;
import com.alroren.platform.news.NewsHomeFragment;
import com.alroren.platform.podcasthome.PodcastFragment;
import com.alroren.platform.podcasthome.PodcastHomeFragment;
import com.alroren.platform.profile.ProfileFragment;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.ContactRepository;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.signup.MoreInfoFragment;
import com.alroren.platform.signup.SignUpFragment;
import com.alroren.platform.stream.StreamHomeFragment;
import com.alroren.platform.streamplayer.StreamPlayerFragment;
import com.alroren.platform.util.PreferencesManager;
import com.alroren.platform.utilities.UtilitiesHomeFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * The app's single activity: header, the tab content in home_container, the players above the
 * bottom menu, the ad area, and full-screen screens (sign-in, contact) over everything. Every
 * fragment that asks its host to open another screen lands here.
 */
public class MainActivity extends DaggerAppCompatActivity implements MainRouter,
        HomeFragment.HomeFragmentListener,
        StreamHomeFragment.OnStreamFragmentInteractionListener,
        NewsHomeFragment.OnNewsHomeFragmentInteractionListener,
        PodcastHomeFragment.OnPodcastFragmentInteractionListener,
        UtilitiesHomeFragment.OnUtilityInteractionListener,
        DiscoveryFragment.OnDiscoveryItemClicked,
        DiscoverySingleFragment.DiscoverySingleItemListener,
        LoginFragment.OnLoginFragmentInteractionListener,
        SignUpFragment.OnSignUpFragmentInteraction,
        ForgotFragment.OnForgotFragmentInteractionListener {

    /**
     * Extra keys written by the two static intent builders and read back in handleIntent.
     */
    private static final String EXTRA_STREAM_CONTENT_ID = "com.alroren.platform.STREAM_CONTENT_ID";
    private static final String EXTRA_SHOW_ALARM = "com.alroren.platform.SHOW_ALARM";

    /**
     * Tags let fragments be found again: the stream bar is replaced and checked by tag, the
     * tutorial tag stops a second dialog, and isPlayerShown looks up the bottom bar by tag.
     */
    private static final String TAG_SPLASH = "splash";
    private static final String TAG_TUTORIAL = "home_tutorial";
    private static final String TAG_STREAM_PLAYER = "stream_player";
    private static final String TAG_BOTTOM_PLAYER = "bottom_player";

    /** Utility item types that open a screen of the app. */
    private static final String UTILITY_ALARM = "alarm";
    private static final String UTILITY_CONTACT = "contact";

    /**
     * Dagger fills these fields inside DaggerAppCompatActivity.onCreate, so they can be used only
     * after the super.onCreate call.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @Inject
    PreferencesManager mPrefs;
    @Inject
    AuthenticationManager mAuthenticationManager;
    @Inject
    AlrorenApplication mApplication;
    @Inject
    Executor mExecutor;
    @Inject
    PodcastDao mPodcastDao;
    @Inject
    AppConfigRepository mAppConfigRepo;
    @Inject
    FeedRepo mFeedRepo;
    @Inject
    Picasso mPicasso;
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;
    @Inject
    ContactRepository mContactRepository;

    private ActivityMainBinding mBinding;
    private MainViewModel mViewModel;
    /** Set as soon as a stream bar is asked for, before its transaction has run. */
    private boolean mStreamPlayerRequested;

    /**
     * Opens MainActivity from the alarm and plays the given stream.
     */
    public static void startListening(Context context, String streamContentId) {
        // NEW_TASK lets a context that is not an activity, such as a receiver, start this.
        // SINGLE_TOP makes an instance already on top get onNewIntent instead of a second copy
        // being created.
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_STREAM_CONTENT_ID, streamContentId);
        context.startActivity(intent);
    }

    /**
     * What the system alarm clock opens when the user taps the next alarm: the alarm screen.
     */
    public static PendingIntent getShowAlarmIntent(Context context) {
        // With SINGLE_TOP, a running top instance receives this in onNewIntent rather than being
        // stacked again.
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_SHOW_ALARM, true);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call yields the same PendingIntent,
        // with its extras refreshed.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23, so older devices get the plain flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, 0, intent, flags);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Needed so LiveData bound in the layout updates the views while the activity is active.
        mBinding.setLifecycleOwner(this);

        // The provider returns the same MainViewModel across configuration changes, so the
        // selected tab survives rotation.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(MainViewModel.class);
        mBinding.setViewModelMain(mViewModel);
        // The root binding keeps the model to itself, so the bottom menu gets it directly.
        mBinding.bottomNav.setViewModel(mViewModel);

        // Each menu item goes through selectTab, which also clears any screens opened over the old
        // tab.
        mBinding.bottomNav.menuHome.setOnClickListener(v -> selectTab(MainViewModel.TAB_HOME));
        mBinding.bottomNav.menuDiscover.setOnClickListener(v -> selectTab(MainViewModel.TAB_DISCOVER));
        mBinding.bottomNav.menuSearch.setOnClickListener(v -> selectTab(MainViewModel.TAB_SEARCH));

        // The header opens the user's account: the profile when signed in, else the sign-in.
        mBinding.mainHeader.getRoot().setOnClickListener(v -> showAccount());

        // Both keep a reference to this activity; the contact repository's reference is cleared in
        // onDestroy.
        mContactRepository.setActivity(this);
        mAuthenticationManager.setActivity(this);
        // A social sign-in whose user lacks details goes on to More info; a completed sign-in
        // closes the sign-in screen.
        mAuthenticationManager.getMoreInfoRequest().observe(this,
                email -> showAuthScreen(MoreInfoFragment.newInstance(email), false));
        mAuthenticationManager.getLogInCompleted().observe(this, destination -> closeSignIn());

        // The home tutorial follows the splash once the splash has gone.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // The STARTED check skips a splash torn down along with the activity, as on
                // rotation or finish, when showing a dialog would commit after the state is saved.
                if (f instanceof SplashDialogFragment
                        && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    showHomeTutorial();
                }
            }
        }, false);

        // On recreation the fragment manager restores these fragments and the splash, so adding
        // them again would duplicate them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_container, HomeFragment.getInstance())
                    .add(R.id.ad_sync_container, new AdSyncFragment())
                    .add(R.id.player_container, BottomPlayerFragment.getInstance(), TAG_BOTTOM_PLAYER)
                    .commit();
            // Home is the first tab selected, matching the fragment just placed.
            mViewModel.setSelectedTab(MainViewModel.TAB_HOME);

            new SplashDialogFragment().show(getSupportFragmentManager(), TAG_SPLASH);

            // A recreated activity has already acted on its intent.
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.resume();
    }

    @Override
    protected void onDestroy() {
        mContactRepository.setActivity(null);
        super.onDestroy();
    }

    public AppConfigRepository getAppConfig() {
        return mAppConfigRepo;
    }

    private void handleIntent(Intent intent) {
        // The two extras are checked independently, so an intent carrying both plays the stream
        // and also opens the alarm screen.
        String streamContentId = intent.getStringExtra(EXTRA_STREAM_CONTENT_ID);
        if (streamContentId != null) {
            playAlarmStream(streamContentId);
        }
        if (intent.getBooleanExtra(EXTRA_SHOW_ALARM, false)) {
            showInContent(AlarmFragment.getInstance());
        }
    }

    /**
     * Finds the alarm's stream among the feed's stream sections and starts it, then lets the
     * device sleep again.
     */
    private void playAlarmStream(final String streamContentId) {
        // The observer stays attached and runs on every feed update until the stream is found;
        // being bound to the activity's lifecycle, it is also dropped when the activity is
        // destroyed.
        final LiveData<List<StreamSection>> streams = mFeedRepo.getAllStreams();
        streams.observe(this, new Observer<List<StreamSection>>() {
            @Override
            public void onChanged(List<StreamSection> sections) {
                // Null means no feed data yet; a later update calls this again.
                if (sections == null) {
                    return;
                }
                for (StreamSection section : sections) {
                    if (section.getContent() == null) {
                        continue;
                    }
                    for (StreamContent stream : section.getContent()) {
                        if (streamContentId.equals(stream.getId())) {
                            // Removing the observer first keeps later feed updates from starting
                            // the stream a second time.
                            streams.removeObserver(this);
                            showStreamPlayer(stream, true);
                            // The alarm's wake lock is released only after the player has been
                            // requested.
                            AlarmReceiver.AlarmWakeLock.release();
                            return;
                        }
                    }
                }
            }
        });
    }

    private void showHomeTutorial() {
        // The tutorial shows while the HOME_TUTORIAL_SHOW preference is absent or true and no
        // tutorial dialog is already open.
        if (mPrefs.getBoolean("HOME_TUTORIAL_SHOW", true)
                && getSupportFragmentManager().findFragmentByTag(TAG_TUTORIAL) == null) {
            new HomeTutorialDialog().show(getSupportFragmentManager(), TAG_TUTORIAL);
        }
    }

    private void selectTab(@MainViewModel.TabSelection int tab) {
        Fragment fragment;
        // TAB_HOME and any other value fall back to HomeFragment.
        switch (tab) {
            case MainViewModel.TAB_DISCOVER:
                fragment = new DiscoveryFragment();
                break;
            case MainViewModel.TAB_SEARCH:
                fragment = WebViewFragment.getInstance(mAppConfigRepo.getNavSearchUrl());
                break;
            default:
                fragment = HomeFragment.getInstance();
                break;
        }
        // The model is updated first so the bottom menu highlights the new tab.
        mViewModel.setSelectedTab(tab);
        // Screens opened over the previous tab are dropped with it.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // This is not added to the back stack, so Back never returns to a previous tab.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_container, fragment)
                .commit();
    }

    /**
     * Shows a screen in the content area; Back returns to what was there.
     */
    private void showInContent(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Shows a screen over the whole activity; Back closes it.
     */
    private void showFullscreen(Fragment fragment) {
        // Adds rather than replaces, so earlier full-screen screens stay in the container beneath
        // this one and reappear when it is popped.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fullscreen_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The stream bar and the podcast bar share the player area; only the stream bar is swapped.
     */
    private void showStreamPlayer(StreamContent stream, boolean autoStart) {
        // The commit runs later, so the flag lets isPlayerShown answer true at once, before the
        // stream bar's fragment exists.
        mStreamPlayerRequested = true;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Any earlier stream bar is removed in the same transaction, so the new bar takes its
        // place rather than sitting beside it.
        Fragment current = fm.findFragmentByTag(TAG_STREAM_PLAYER);
        if (current != null) {
            transaction.remove(current);
        }
        // This is not on the back stack, so Back does not remove the player.
        transaction.add(R.id.player_container, StreamPlayerFragment.getInstance(stream, autoStart), TAG_STREAM_PLAYER)
                .commit();
    }

    // HomeFragment.HomeFragmentListener

    @Override
    public void showPlayerForStream(StreamContent stream) {
        // From the home screen, the bar appears without starting playback.
        showStreamPlayer(stream, false);
    }

    @Override
    public boolean isPlayerShown() {
        FragmentManager fm = getSupportFragmentManager();
        // True when a stream bar has been asked for or is present, or when the bottom bar's view
        // exists and the bar reports itself visible. The getView check keeps isPlayerVisible from
        // running before that view is created.
        if (mStreamPlayerRequested || fm.findFragmentByTag(TAG_STREAM_PLAYER) != null) {
            return true;
        }
        BottomPlayerFragment bottomPlayer = (BottomPlayerFragment) fm.findFragmentByTag(TAG_BOTTOM_PLAYER);
        return bottomPlayer != null && bottomPlayer.getView() != null && bottomPlayer.isPlayerVisible();
    }

    // Home sections

    @Override
    public void onStreamHomeFragmentInteraction(StreamContent streamContent) {
        // A tap on a stream card starts playback at once.
        showStreamPlayer(streamContent, true);
    }

    @Override
    public void onNewsHomeFragmentInteraction(NewsContent item) {
        // A news item opens its link in a web view inside the content area.
        showInContent(WebViewFragment.getInstance(item.getLink()));
    }

    /**
     * The section row holds only the episode; its podcast is read from the database off the main
     * thread.
     */
    @Override
    public void onPodcastHomeFragmentInteraction(final PodcastContent item) {
        // The lookup runs on the injected executor; its result is posted back with runOnUiThread
        // because fragment transactions belong on the main thread.
        mExecutor.execute(() -> {
            final PodcastSection podcast = mPodcastDao.getSinglePodcastSection(item.getParentId());
            runOnUiThread(() -> {
                // If no podcast is found, nothing opens. The finishing and STARTED checks drop the
                // result if the activity went away or saved its state while the query ran.
                if (podcast != null && !isFinishing()
                        && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    showInContent(PodcastFragment.getInstance(podcast, item));
                }
            });
        });
    }

    /**
     * A utility item names the screen it opens by its content type.
     */
    @Override
    public void onUtilityInteraction(UtilitiesContent content) {
        // Content types other than these two, including null, open nothing.
        if (UTILITY_ALARM.equals(content.getContentType())) {
            showInContent(AlarmFragment.getInstance());
        } else if (UTILITY_CONTACT.equals(content.getContentType())) {
            // The contact card gets the configured channel name as its publisher id.
            showFullscreen(ContactFragment.getInstance(mAppConfigRepo.getChannelName()));
        }
    }

    // Discovery

    @Override
    public void onDiscoveryItemClicked(String id, String imgUrl, String brandId, String type, String genre) {
        // The adapter passes publisher id, feed id, title, description and image, in the order
        // DiscoverySingleFragment takes them.
        showInContent(DiscoverySingleFragment.getInstance(id, imgUrl, brandId, type, genre));
    }

    @Override
    public void goToHome() {
        // A logged-out swipe on Discovery ("register to add/hide") leads to the sign-in screen.
        goToLogin();
    }

    /**
     * Only the sign-in screens are closed; if the top full-screen fragment is another one, such as
     * the profile, nothing is popped.
     */
    private void closeSignIn() {
        // findFragmentById returns the fragment added last to the container, which is the top
        // screen.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.fullscreen_container);
        if (top instanceof LoginFragment || top instanceof SignUpFragment || top instanceof MoreInfoFragment) {
            getSupportFragmentManager().popBackStack();
        }
    }

    private void showAccount() {
        if (mAuthenticationManager.isLoggedIn()) {
            showFullscreen(ProfileFragment.getInstance());
        } else {
            goToLogin();
        }
    }

    @Override
    public void goToLogin() {
        // The header and Discovery both reach the sign-in screen through here.
        showFullscreen(LoginFragment.getInstance());
    }

    // Sign-in screens

    @Override
    public void onSignUpClick(SignUpFragment fragment, boolean saveBackstack) {
        // All three sign-in listener calls share showAuthScreen; their flag says whether the
        // current screen stays on the back stack.
        showAuthScreen(fragment, saveBackstack);
    }

    @Override
    public void onForgotClick(ForgotFragment fragment, boolean saveBackstack) {
        showAuthScreen(fragment, saveBackstack);
    }

    @Override
    public void onLogInClick(LoginFragment loginFragment, boolean isFragmentPopBack) {
        showAuthScreen(loginFragment, isFragmentPopBack);
    }

    /**
     * Opens the next sign-in screen; unless the current one is kept, Back skips it.
     */
    private void showAuthScreen(Fragment fragment, boolean keepCurrent) {
        // popBackStack is queued and runs before the commit below, which is queued after it.
        // Example: with Login on top, false leaves only SignUp, so Back returns to the content;
        // true keeps Login under SignUp.
        if (!keepCurrent) {
            getSupportFragmentManager().popBackStack();
        }
        showFullscreen(fragment);
    }

    @Override
    public void onBackButtonPressed() {
        // Sends the fragment's own back button through the activity's Back handling, which pops
        // the top back-stack entry or finishes the activity.
        onBackPressed();
    }

    @Override
    public void onLegalClick() {
        // The legal page is a web view over the whole screen, closed with Back.
        showFullscreen(WebViewFragment.getInstance(mAppConfigRepo.getUserLegalUrl()));
    }
}
