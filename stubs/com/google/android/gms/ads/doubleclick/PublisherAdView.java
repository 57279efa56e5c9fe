// Stand-in for Google Mobile Ads' PublisherAdView (com.google.android.gms.ads.doubleclick), which
// is not served here: a plain view with only the members this app calls. There is no ad service
// behind it, so a request fills no ad and the view stays empty.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

import java.util.Arrays;

public class PublisherAdView extends FrameLayout {
    private static final String TAG = "PublisherAdView";

    private AdSize[] mAdSizes;
    private String mAdUnitId;
    private boolean mDestroyed;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        mAdSizes = adSizes;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(PublisherAdRequest request) {
        if (mDestroyed) {
            return;
        }
        // Nothing checks that sizes and unit id are set, whereas the SDK throws
        // IllegalStateException when either is missing.
        Log.d(TAG, "no fill for " + mAdUnitId + " " + Arrays.toString(mAdSizes) + " " + request);
    }

    public void resume() {
        // Nothing runs between requests.
    }

    public void pause() {
        // Nothing runs between requests.
    }

    public void destroy() {
        mDestroyed = true;
        removeAllViews();
    }
}
