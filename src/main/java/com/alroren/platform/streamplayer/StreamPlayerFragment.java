/*
 * Shows the bottom playback bar for one stream. It reads the stream and an autostart flag from its
 * arguments, hands them to a StreamViewModel, and binds that model's live playing, buffering,
 * visibility and title values to the layout. It tints the bar with colors from the app
 * configuration and shows either a sponsorship ad or sponsor text. When the model emits a preroll
 * event, it shows an interstitial ad and reports the ad's close or error back to the model, which
 * then starts playback. onCreateView must run before onActivityCreated, because the latter uses
 * the stream that onCreateView stores.
 */
package com.alroren.platform.streamplayer;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alroren.platform.R;
import com.alroren.platform.contact.ContactFragment;
import com.alroren.platform.databinding.FragmentStreambottomBinding;
import com.alroren.platform.di.ViewModelFactory;
import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.LiveDataObservableBoolean;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.tritondigital.ads.AdRequestBuilder;
import com.tritondigital.ads.Interstitial;

import dagger.android.support.DaggerFragment;

import javax.annotation.Nullable;
import javax.inject.Inject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class StreamPlayerFragment extends DaggerFragment
        implements Interstitial.InterstitialListener {

    /**
     * These keys are shared by getInstance, which writes the arguments, and onCreateView, which
     * reads them.
     */
    private static final String ARG_STREAM = "ARG_STREAM";
    private static final String ARG_PLAY = "ARG_PLAY";
    private static final String TAG = StreamPlayerFragment.class.getSimpleName();


    @Inject AudioManager mAudioManager;
    @Inject AppConfigRepository mAppConfig;

    private FragmentStreambottomBinding mBinding;
    private PublisherAdView adView;
    private Interstitial mInterstitial;
    private StreamViewModel streamViewModel;

    @Inject public ViewModelFactory mViewModelFactory;

    private StreamContent mStreamContent;
    private boolean mPlayOnStart;
    /**
     * This is filled asynchronously from the model's publisher lookup. It stays null until that
     * lookup finds a section, and until then the contact button does nothing.
     */
    private String publisherId;

    /**
     * Returns a new instance of StreamPlayerFragment
     * @param stream to display at bottom bar
     * @param autoStart True when you want playback to automatically begin
     * @return A new instance of type StreamPlayerFragment
     */
    public static StreamPlayerFragment getInstance(StreamContent stream, boolean autoStart) {
        // Values go into the arguments Bundle rather than constructor parameters, so the framework
        // can recreate the fragment with the same stream and flag.
        StreamPlayerFragment fragment = new StreamPlayerFragment();

        Bundle bundle = new Bundle(2);
        bundle.putParcelable(ARG_STREAM, stream);
        bundle.putBoolean(ARG_PLAY, autoStart);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Creates a new instance of StreamPlayerFragment
     */
    public StreamPlayerFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentStreambottomBinding.inflate(inflater, container, false);
        Bundle args = getArguments();

        if (args != null) {
            mStreamContent = args.getParcelable(ARG_STREAM);
            // Autostart applies only on a fresh creation. When savedInstanceState is non-null, for
            // example after a rotation, playback is not started again.
            mPlayOnStart = (savedInstanceState == null && args.getBoolean(ARG_PLAY));
        }

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad view exists only when a sponsorship ad unit was set, so pause and resume are
        // forwarded only in that case.
        if(adView!=null)
            adView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(adView!=null)
            adView.pause();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The model is scoped to this fragment through the injected factory, so it outlives
        // configuration changes as long as the fragment does.
        streamViewModel = ViewModelProviders.of(this, mViewModelFactory).get(StreamViewModel.class);

        // This runs on every activity creation. After a restore, mPlayOnStart is false, so the
        // call only updates the default title.
        streamViewModel.setStreamContent(mStreamContent, mPlayOnStart);

        // Each of the model's LiveData values is wrapped as an ObservableBoolean for the binding,
        // with this fragment passed in alongside it.
        ObservableBoolean isPlaying = new LiveDataObservableBoolean(this, streamViewModel.getPlaying());
        ObservableBoolean isStream  = new LiveDataObservableBoolean(this, streamViewModel.getIsStream());
        ObservableBoolean visible   = new LiveDataObservableBoolean(this, streamViewModel.getVisible());

        // The model treats a selected button as a stop request and an unselected one as a play
        // request, which may become a preroll first.
        mBinding.bottomPlayer.setOnClickListener(v -> streamViewModel.onPlayClick(v.isSelected()));
        mBinding.bottomContact.setOnClickListener(v -> showContactInfo());

        isStream.set(true);
        visible.set(true);

        mBinding.bottomCallLetters.setText(mStreamContent.getStreamCallLetters());
        mBinding.bottomCallNumbers.setText(mStreamContent.getStreamDialNumbers());

        Context ctx = getContext();
        String sponsorshipAdUnit = mStreamContent.getStreamSponsorshipAdUnit();
        // The ad view is built only when there is a non-empty ad unit and a context. Otherwise the
        // static sponsor text from the stream is shown.
        if (sponsorshipAdUnit != null && !sponsorshipAdUnit.isEmpty() && ctx != null) {
            adView = new PublisherAdView(ctx);
            adView.setId(R.id.playerAdView);
            // FLUID lets the ad match its container's width and size its height to its content.
            adView.setAdSizes(AdSize.FLUID);
            adView.setAdUnitId(sponsorshipAdUnit);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    MATCH_PARENT, MATCH_PARENT);

            mBinding.containerSponsorAd.addView(adView, layoutParams);

            // Start loading the ad in the background.
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            adView.loadAd(adRequest);

        } else {
            mBinding.sponsorText.setText(mStreamContent.getStreamSponsorshipText());
        }

        mBinding.setPlaying(isPlaying);
        mBinding.setIsStream(isStream);
        mBinding.setVisible(visible);
        mBinding.setBuffering(new LiveDataObservableBoolean(this, streamViewModel.getBuffering()));

        // These are the configured player text color, button color and secondary color. They are
        // used below for the text, the main accent and the second accent.
        @ColorInt int commonWhite = mAppConfig.getPlayerTextColorInt();
        @ColorInt int commonBlack   = mAppConfig.getButtonColorInt();
        @ColorInt int commonSecondary = mAppConfig.getPlayerSecondaryColorInt();

        // SRC_IN keeps each target's shape and alpha but replaces its color with the filter color.
        PorterDuffColorFilter commonBlackPDCF = new PorterDuffColorFilter(commonBlack, PorterDuff.Mode.SRC_IN);
        PorterDuffColorFilter commonSecondaryPDCF = new PorterDuffColorFilter(commonSecondary, PorterDuff.Mode.SRC_IN);
        mBinding.viewPiece.setBackgroundColor(commonBlack);
        mBinding.viewPiece2.setBackgroundColor(commonSecondary);

        Drawable backgroundDrawable = mBinding.liveImage.getDrawable();
        // The live image is tinted layer by layer only when it is a LayerDrawable. Layers 0 and 1
        // get the button and secondary colors, so the drawable needs at least two layers.
        if(backgroundDrawable instanceof LayerDrawable){
            ((LayerDrawable)backgroundDrawable).getDrawable(0).setColorFilter(commonBlackPDCF);
            ((LayerDrawable)backgroundDrawable).getDrawable(1).setColorFilter(commonSecondaryPDCF);
        }

        //Apply appropriate coloring

        @ColorInt int commonWhite80 = Color.argb(230, Color.red(commonWhite), Color.green(commonWhite), Color.blue(commonWhite));

        // commonWhite80 is the text color with its alpha set to 230 of 255, about 90 percent
        // opaque; for example, 0xFFFFFFFF becomes 0xE6FFFFFF.
        mBinding.bottomContact.setColorFilter(commonWhite80, PorterDuff.Mode.SRC_IN);

        mBinding.bottomCallNumbers.setTextColor(commonWhite);

        mBinding.bottomCallLetters.setTextColor(commonWhite);

        mBinding.splitter.setTextColor(commonBlack);

        mBinding.bottomPtitle.setTextColor(commonWhite);

        mBinding.bottomEtitle.setTextColor(commonWhite);

        mBinding.sponsorText.setTextColor(commonWhite);

        mBinding.bottomPlayer.setColorFilter(commonBlackPDCF);

        mBinding.playerBuffering.getIndeterminateDrawable().setColorFilter(commonBlackPDCF);

        // Title and subtitle updates are written straight into their text views while this
        // fragment's lifecycle allows observation.
        streamViewModel.getTitle().observe(this, mBinding.bottomPtitle::setText);
        streamViewModel.getSubtitle().observe(this, mBinding.bottomEtitle::setText);

        // The id is only stored here. showContactInfo reads it later, when the contact button is
        // tapped.
        streamViewModel.getPublisherForStream(mStreamContent)
                .observe(this, sectionPublisher -> this.publisherId = sectionPublisher);

        // The event carries the domain for the ad host, the value sent as stid, and whether a
        // video ad is allowed. Null events are ignored.
        streamViewModel.getPrerollEvent().observe(this, data -> {
            if (data != null) {
                Log.d(TAG, "preroll event observed");
                if (ctx != null) {
                    // The host is built from a format string filled with the domain, and the query
                    // carries type=preroll, at=video or at=audio, and stid.
                    AdRequestBuilder builder = new AdRequestBuilder(ctx)
                            .setHost(
                                    getString(R.string.triton_preroll_host_format, data.cmodDomain)
                            )
                            .addQueryParameter("type", "preroll")
                            .addQueryParameter("at", data.video ? "video" : "audio")
                            .addQueryParameter("stid", data.tapId);

                    // Location tracking is turned on when either coarse or fine location is
                    // granted. Without both, the request goes out without it.
                    if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        builder.enableLocationTracking(true);
                    }

                    // A single interstitial is created lazily and reused for later prerolls. This
                    // fragment is its listener, so the ad's close and error callbacks reach the
                    // model.
                    if (mInterstitial == null) {
                        mInterstitial = new Interstitial(ctx);
                        mInterstitial.setListener(this);
                    }
                    mInterstitial.showAd(builder);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The interstitial is released here to match its lazy creation. It is still null if no
        // preroll was ever shown.
        if (mInterstitial != null) {
            mInterstitial.release();
        }
        super.onDestroy();
    }

    @Override public void onInterstitialStarted(Interstitial interstitial) {
        // Not used.
    }
    @Override public void onInterstitialClosed(Interstitial interstitial) {
        Log.d(TAG, "onInterstitialClosed");
        // The guard covers a callback arriving before onActivityCreated has assigned the model.
        if (streamViewModel != null) {
            streamViewModel.onInterstitialClosed();
        }
    }
    @Override public void onInterstitialError(Interstitial interstitial, int errorCode) {
        // The numeric code is turned into readable text only for the log.
        Log.d(TAG, "onInterstitialError: " + Interstitial.debugErrorToStr(errorCode));
        if (streamViewModel != null) {
            // This is passed on so the model can retry with an audio-only ad or go straight to the
            // stream.
            streamViewModel.onInterstitialError();
        }
    }

    private void showContactInfo(){
        // Without a publisher id or a host activity, the tap is ignored.
        if (publisherId != null) {
            if (getActivity() != null) {
                // The contact screen is added over the full-screen container and placed on the
                // back stack, so Back removes it and returns to the player.
                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fullscreen_container, ContactFragment.getInstance(publisherId))
                        .addToBackStack(null)
                        .commit();
            }
        }
    }
}
