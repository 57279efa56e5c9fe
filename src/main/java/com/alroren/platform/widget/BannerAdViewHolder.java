/*
 * Shows a single banner ad inside a list row, built lazily in the row's container and rebuilt only
 * when the bound section changes. The holder keeps the current ad and its section between binds,
 * so rebinding with an equal section leaves the loaded ad in place. Resume and pause pass through
 * to the ad when one exists.
 */
package com.alroren.platform.widget;

import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.alroren.platform.R;
import com.alroren.platform.databinding.ItemShowsAdBinding;
import com.alroren.platform.model.AdSection;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class BannerAdViewHolder extends UnselectableBindingViewHolder {

    private final int _width;
    private final int _height;

    private PublisherAdView ad;
    private AdSection mAdSection;

    BannerAdViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);

        Resources resources = itemView.getResources();
        // Ad size is read once from dimension resources and reused for every ad this holder
        // creates.
        _width = resources.getDimensionPixelSize(R.dimen.banner_ad_width);
        _height = resources.getDimensionPixelSize(R.dimen.banner_ad_height);
    }

    public void bind(@NonNull AdSection section) {
        ItemShowsAdBinding binding = (ItemShowsAdBinding) getBinding();

        // A different section needs a different ad unit, so the old view is detached and destroyed
        // before the null check below builds a replacement.
        if (ad != null && !section.equals(mAdSection)) {
            binding.containerShowsAd.removeView(ad);
            ad.destroy();
            ad = null;
        }

        if (ad == null) {

            mAdSection = section;
            ad = new PublisherAdView(itemView.getContext());
            ad.setId(R.id.bannerAdView);
            ad.setAdSizes(AdSize.BANNER);
            ad.setAdUnitId(section.getAdUnitId());

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(_width, _height, Gravity.CENTER);
            binding.containerShowsAd.addView(ad, params);

            // Each request carries the section's ad tag under the custom targeting key "position".
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                    .addCustomTargeting("position", section.getAdTag())
                    .build();

            ad.loadAd(adRequest);
        }
    }

    public void resume() {
        if (ad != null) {
            ad.resume();
        }
    }

    public void pause() {
        if (ad != null) {
            ad.pause();
        }
    }

}
