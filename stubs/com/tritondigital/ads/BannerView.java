// Stand-in for the Triton ads SDK's BannerView (com.tritondigital.ads), which is not served here:
// a plain view with only the members this app calls. There is no ad server behind it: a cue point
// that names an ad (cue_title) fills the banner with a plain solid placeholder and the listener gets
// onBannerLoaded; any other cue gets onBannerError. Either comes later on the main thread.
package com.tritondigital.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private static final String TAG = "BannerView";

    private static final int ERROR_NO_INVENTORY = 1;
    private static final int ERROR_INVALID_REQUEST = 2;
    private static final String CUE_TITLE = "cue_title";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BannerListener mListener;
    private int mWidth;
    private int mHeight;
    private int mFallbackWidth;
    private int mFallbackHeight;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(BannerListener listener) {
        mListener = listener;
    }

    /**
     * The banner size asked for, and the size to fall back to.
     */
    public void setBannerSize(int width, int height, int fallbackWidth, int fallbackHeight) {
        // These are only logged; the placeholder fills the view whatever the sizes, while Triton's
        // banner asks for an ad of this size.
        mWidth = width;
        mHeight = height;
        mFallbackWidth = fallbackWidth;
        mFallbackHeight = fallbackHeight;
    }

    public void loadCuePoint(Bundle cuePoint) {
        Log.d(TAG, "loadCuePoint " + mWidth + "x" + mHeight + " (or " + mFallbackWidth + "x"
                + mFallbackHeight + "): " + cuePoint);
        if (cuePoint != null && !TextUtils.isEmpty(cuePoint.getString(CUE_TITLE))) {
            removeAllViews();
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.rgb(0x3a, 0x6e, 0xa5));
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mHandler.post(() -> {
                if (mListener != null) {
                    mListener.onBannerLoaded(this);
                }
            });
            return;
        }
        final int error = cuePoint == null || cuePoint.isEmpty() ? ERROR_INVALID_REQUEST : ERROR_NO_INVENTORY;
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onBannerError(this, error);
            }
        });
    }

    public void onResume() {
        // Nothing runs between requests.
    }

    public void onPause() {
        // Nothing runs between requests.
    }

    /**
     * Drops pending outcomes and the listener.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        removeAllViews();
    }

    public static String debugErrorToStr(int error) {
        switch (error) {
            case ERROR_NO_INVENTORY:
                return "NO_INVENTORY";
            case ERROR_INVALID_REQUEST:
                return "INVALID_REQUEST";
            default:
                return "UNKNOWN_ERROR(" + error + ")";
        }
    }

    public interface BannerListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerCleared(BannerView bannerView);

        void onBannerError(BannerView bannerView, int error);
    }
}
