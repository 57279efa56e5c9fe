/*
 * Shows a full-screen splash dialog and closes it based on the app configuration. Once the config
 * reports loaded and has an intro image URL, Picasso shows the image and a dismiss is scheduled
 * 5000 ms later. If the config is not loaded, or the URL is null or empty, the dialog closes at
 * once. onStop cancels the scheduled dismiss and onStart schedules it again, all through one
 * Handler and one Runnable. Every stop records SPLASH_WATCHED in preferences.
 */
package com.alroren.platform;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.databinding.FragmentSplashDialogBinding;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.PreferencesManager;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerAppCompatDialogFragment;

import javax.inject.Inject;

public class SplashDialogFragment extends DaggerAppCompatDialogFragment {
    private static final String TAG = "SplashDialogFragment";

    @Inject
    SplashViewModel mViewModel;
    private FragmentSplashDialogBinding mBinding;

    private Handler mHandler;
    private Runnable mRun;
    private boolean mDismissPending;

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    @Inject PreferencesManager mPrefs;
    @Inject Picasso mPicasso;
    @Inject AppConfigRepository mAppConfigRepo;
    @Inject AuthenticationManager mAuth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-argument Handler binds to the current thread's Looper, here the main thread, so
        // dismiss runs on it.
        mHandler = new Handler();
        // A single stored Runnable lets onStart post the same dismiss again after onStop cleared
        // it.
        mRun = this::dismiss;

        // Selects a frameless style with the fullscreen Holo theme, so the dialog covers the
        // screen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_NoActionBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_splash_dialog, container, false);
        // Runs pending bindings now, so the inflated views are bound before they are returned.
        mBinding.executePendingBindings();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Replaces the injected view model with one from ViewModelProviders, scoped to this
        // fragment, and binds it to the layout.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(SplashViewModel.class);
        mBinding.setSplashViewModel(mViewModel);

        // Observes with this fragment as the lifecycle owner. A false or null value closes the
        // dialog just as an empty URL does, so only a loaded config with a non-empty URL keeps it
        // open.
        mAppConfigRepo.getIsLoaded().observe(this, isLoaded -> {
            if (Boolean.TRUE.equals(isLoaded)) {
                String imageUrl = mAppConfigRepo.getMainIntroImageUrl();
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    // fit() scales the image to the splash ImageView's measured size.
                    mPicasso.load(mAppConfigRepo.getMainIntroImageUrl()).fit()
                            .into(mBinding.splashImage);
                    // Marks a dismiss as scheduled, so a later onStart knows to post it again.
                    mDismissPending = true;
                    mHandler.postDelayed(mRun, 5000);
                } else {
                    dismiss();
                }
            } else dismiss();
        });

        mAuth.sendLogEvent("screen", "content", "Splash");
    }

    @Override
    public void onStart() {
        super.onStart();

        // A repost restarts the full 5000 ms. For example, stopping 3 s in and restarting gives
        // another 5 s, not 2.
        if (mDismissPending) {
            mHandler.postDelayed(mRun, 5000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Drops the pending dismiss so it never runs after stop; a later restart reposts
        // it.
        mHandler.removeCallbacksAndMessages(null);

        Log.d(TAG, "onStop");

        // Written on every stop, whether or not an image was shown.
        mPrefs.putBoolean("SPLASH_WATCHED", true);
    }
}
