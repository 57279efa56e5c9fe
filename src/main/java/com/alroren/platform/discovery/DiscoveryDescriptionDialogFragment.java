/*
 * Full-screen dialog that shows the discovery intro image from the app configuration. Once the
 * config repository reports that it has loaded, a non-empty image URL is loaded into the image
 * view with Picasso and saved to preferences, together with a flag marking the description as
 * shown. A missing or empty URL closes the dialog instead.
 */
package com.alroren.platform.discovery;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.BR;
import com.alroren.platform.R;
import com.alroren.platform.databinding.FragmentDiscoveryDescriptionBinding;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.PreferencesManager;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerAppCompatDialogFragment;

import javax.inject.Inject;

public class DiscoveryDescriptionDialogFragment extends DaggerAppCompatDialogFragment {
  /**
   * Dagger fills this field first, then `onActivityCreated` replaces it with the instance held by
   * the fragment's view model store.
   */
  @Inject DiscoveryViewModel mViewModel;
  @Inject ViewModelProvider.Factory mViewModelFactory;
  @Inject PreferencesManager mPrefs;
  @Inject AppConfigRepository mAppConfigRepo;
  @Inject Picasso mPicasso;
  FragmentDiscoveryDescriptionBinding mBinding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // No frame plus a fullscreen theme makes the dialog cover the whole screen.
    setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_NoActionBar_Fullscreen);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery_description, container, false);
    // Tapping the image or the close button dismisses the dialog.
    mBinding.image.setOnClickListener(v -> dismiss());
    mBinding.descClose.setOnClickListener(v -> dismiss());
    return mBinding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Returns the view model already stored for this fragment if one exists; otherwise the factory
    // creates it.
    mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(DiscoveryViewModel.class);
    // `mBinding` already exists at this point, because `onCreateView` runs before
    // `onActivityCreated`.
    mBinding.setVariable(BR.viewModel, mViewModel);

    // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed. The
    // `Boolean.TRUE` check treats null and false alike and does nothing for them.
    mAppConfigRepo.getIsLoaded().observe(this, isLoaded -> {
      if (Boolean.TRUE.equals(isLoaded)) {
        String imageUrl = mAppConfigRepo.getDiscoverIntroImageUrl();
        if (imageUrl != null && !imageUrl.isEmpty()) {
          mPicasso.load(imageUrl).fit().into(mBinding.image);
          // Both preferences are written as soon as the URL is non-empty, before Picasso finishes
          // or even succeeds at loading it.
          mPrefs.putBoolean("DISCOVERY_DESC_SHOW", true);
          mPrefs.putString("DISCOVERY_IMAGE_URL", imageUrl);
        } else {
          dismiss();
        }
      }
    });
  }
}
