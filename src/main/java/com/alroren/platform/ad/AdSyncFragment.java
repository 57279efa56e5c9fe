/*
 * Shows an ad panel that slides up when an ad loads and slides away when the ad is cleared or
 * closed. The view model's cue point bundle goes to both a banner view and a rectangle view.
 * Whichever view reports a load is shown and the other is hidden, through the view model's
 * rectangle and visible LiveData. The fragment passes banner callbacks back to the view model and
 * tints itself once app configuration loads. It forwards resume, pause and release to both ad
 * views with its own lifecycle, and activeAnimation lets only one slide run at a time.
 */
package com.alroren.platform.ad;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.databinding.FragmentAdSyncBinding;
import com.alroren.platform.di.ViewModelFactory;
import com.alroren.platform.repo.AppConfigRepository;
import com.tritondigital.ads.BannerView;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * <p>
 * A simple {@link DaggerFragment} subclass.
 *
 */
public class AdSyncFragment extends DaggerFragment implements BannerView.BannerListener {
    private static final String TAG = "AdSyncFragment";

    @Inject ViewModelFactory viewModelFactory;
    @Inject AppConfigRepository appConfigRepository;

    private FragmentAdSyncBinding binding;
    private AdSyncViewModel viewModel;
    private ObjectAnimator activeAnimation;

    public AdSyncFragment() {
        // Required empty public constructor
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAdSyncBinding.inflate(inflater, container, false);
        // The banner callbacks tell the two views apart by comparing references with the binding
        // fields.
        binding.adBanner.setListener(this);
        binding.adBanner.setBannerSize(320, 50, 300, 50);
        binding.adRectangle.setListener(this);
        binding.adRectangle.setBannerSize(300, 250, 320, 250);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AdSyncViewModel.class);

        // Closing only hides the panel through the view model; the loaded ads are not released.
        binding.buttonAdSyncClose.setOnClickListener(v -> viewModel.onCloseClick());

        appConfigRepository.getIsLoaded().observe(this, loaded -> {
            if (Boolean.TRUE.equals(loaded)) {
                Log.d(TAG, "observed app config loaded");
                // Alpha 230 of 255 leaves the player background about 90 percent opaque behind the
                // ads.
                binding.getRoot().setBackgroundColor(ColorUtils.setAlphaComponent(appConfigRepository.getPlayerBackgroundColorInt(), 230));
                binding.buttonAdSyncClose.setColorFilter(appConfigRepository.getButtonColorInt(), PorterDuff.Mode.SRC_IN);
            }
        });
        // The view model never forwards a null bundle, because a null ad hides the panel instead,
        // so the null check in loadCuePoint is only a second guard.
        viewModel.getTritonAdLiveData().observe(this, this::loadCuePoint);
        viewModel.isRectangle().observe(this, isRectangle -> {
            Log.d(TAG, "observed rectangle: " + isRectangle);
            if (Boolean.TRUE.equals(isRectangle)) {
                binding.adRectangle.setVisibility(View.VISIBLE);
                binding.adBanner.setVisibility(View.GONE);
            } else {
                binding.adRectangle.setVisibility(View.GONE);
                binding.adBanner.setVisibility(View.VISIBLE);
            }
        });
        viewModel.isVisible().observe(this, visible -> {
            Log.d(TAG, "observed visible: " + visible);
            if (Boolean.TRUE.equals(visible)){
                show();
            } else {
                hide();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.adBanner.onResume();
        binding.adRectangle.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.adBanner.onPause();
        binding.adRectangle.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancelling first lets the listener clear activeAnimation before the views go away, and
        // both ad views are released before the base class finishes.
        if (activeAnimation != null) activeAnimation.cancel();
        binding.adBanner.release();
        binding.adRectangle.release();
        super.onDestroyView();
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        Log.d(TAG, "onBannerLoaded: " + ((bannerView == binding.adBanner) ? "banner" : "rectangle"));
        // viewModel is null until onActivityCreated, so an earlier load is ignored; since both
        // views load the same cue point, the last view to report decides which format stays
        // visible.
        if (viewModel != null) {
            viewModel.onAdLoaded(bannerView == binding.adRectangle);
        }
    }

    @Override
    public void onBannerCleared(BannerView bannerView) {
        Log.d(TAG, "onBannerCleared: " + ((bannerView == binding.adBanner) ? "banner" : "rectangle"));
        if (viewModel != null) {
            viewModel.onAdCleared();
        }
    }

    @Override
    public void onBannerError(BannerView bannerView, int error) {
        // Errors are only logged; visibility stays as it was.
        Log.d(TAG, "onBannerError: " + ((bannerView == binding.adBanner) ? "banner" : "rectangle") + " - " + BannerView.debugErrorToStr(error));
    }

    private void loadCuePoint(Bundle adBundle) {
        Log.d(TAG, "loadCuePoint: " + adBundle);
        if (adBundle != null) {
            this.binding.adBanner.loadCuePoint(adBundle);
            this.binding.adRectangle.loadCuePoint(adBundle);
        }
    }

    private void show() {
        final View view = binding.getRoot();
        // A request that comes while another slide runs, or while the view is already visible, is
        // dropped, not queued.
        if (activeAnimation == null && view.getVisibility() != View.VISIBLE) {
            Log.d(TAG, "show height: " + view.getHeight());
            // Starting one view height down puts the panel just below its resting place: a height
            // of 250 slides translationY from 250 to 0 over 500 ms, and a view not yet laid out
            // has height 0 and appears without sliding.
            final float startY = view.getHeight();
            final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startY, 0F);
            activeAnimation = animator;
            animator.setDuration(500);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Made visible at the start so the slide itself can be seen.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    activeAnimation = null;
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    activeAnimation = null;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    // NO OP
                }
            });
            animator.start();
        }
    }

    private void hide() {
        final View view = binding.getRoot();
        // The reverse of show: only a visible view with no slide running is hidden.
        if (activeAnimation == null && view.getVisibility() == View.VISIBLE) {
            Log.d(TAG, "hide height: " + view.getHeight());
            final float endY = view.getHeight();
            final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0F, endY);
            activeAnimation = animator;
            animator.setDuration(500);
            animator.addListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animator) {
                    // NO OP
                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    // INVISIBLE keeps the panel's space in the layout; a cancelled hide leaves the
                    // view visible.
                    view.setVisibility(View.INVISIBLE);
                    activeAnimation = null;
                }

                @Override public void onAnimationCancel(Animator animator) {
                    activeAnimation = null;
                }
                @Override public void onAnimationRepeat(Animator animator) {
                    // NO OP
                }
            });
            animator.start();
        }
    }
}
