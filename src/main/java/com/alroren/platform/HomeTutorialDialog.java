/*
 * Full-screen, frameless dialog that waits for the app config to finish loading, then marks the
 * home tutorial as shown. After that it displays the configured account image, or closes at once
 * if there is no image URL. A tap anywhere on the root layout dismisses it. The image and the
 * preference update both depend on the config load, so nothing happens until it reports true.
 */
package com.alroren.platform;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.databinding.FragmentSplashDialogBinding;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.PreferencesManager;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerAppCompatDialogFragment;

import javax.inject.Inject;

public class HomeTutorialDialog extends DaggerAppCompatDialogFragment {
    @Inject
    PreferencesManager mPrefs;
    FragmentSplashDialogBinding mBinding;
    @Inject
    Picasso mPicasso;

    @Inject
    AppConfigRepository mAppConfigRepo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NO_FRAME with a full-screen, no-action-bar theme makes the dialog cover the whole
        // screen without a window frame.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_NoActionBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash_dialog, container, false);
        mBinding.executePendingBindings();

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only a load state of exactly true proceeds; null or false leave the dialog as it is.
        mAppConfigRepo.getIsLoaded().observe(HomeTutorialDialog.this, ready -> {
            if (Boolean.TRUE.equals(ready)) {

                // The flag is written before the URL check, so the tutorial counts as shown even
                // when the dialog closes straight away.
                mPrefs.putBoolean("HOME_TUTORIAL_SHOW", false);

                String accountImageUrl = mAppConfigRepo.getAccountImageUrl();
                if (accountImageUrl == null || accountImageUrl.isEmpty()) {
                    dismiss();
                } else {
                    // fit() scales the image to the size of the target view.
                    mPicasso.load(mAppConfigRepo.getAccountImageUrl()).fit().into(mBinding.splashImage);
                }
            }
        });

        mBinding.constraintLayout.setOnClickListener(v -> dismiss());
    }

}
