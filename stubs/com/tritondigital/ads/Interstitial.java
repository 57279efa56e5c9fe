// Stand-in for the Triton ads SDK's Interstitial (com.tritondigital.ads), which is not served here.
// Only the members this app calls. There is no ad server behind it, so a request fills no ad: the
// listener gets onInterstitialError later on the main thread, never from inside showAd.
package com.tritondigital.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Interstitial {
    private static final String TAG = "Interstitial";

    private static final int ERROR_NO_INVENTORY = 1;
    private static final int ERROR_INVALID_REQUEST = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private InterstitialListener mListener;

    public Interstitial(Context context) {
    }

    public void setListener(InterstitialListener listener) {
        mListener = listener;
    }

    public void showAd(AdRequestBuilder builder) {
        String request = builder.build();
        Log.d(TAG, "showAd: " + request);
        // Triton's interstitial would load an ad from this URL; here the URL only picks the error,
        // INVALID_REQUEST without a host, else NO_INVENTORY.
        final int error = request == null ? ERROR_INVALID_REQUEST : ERROR_NO_INVENTORY;
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onInterstitialError(this, error);
            }
        });
    }

    /**
     * Drops pending outcomes and the listener.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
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

    public interface InterstitialListener {
        void onInterstitialStarted(Interstitial interstitial);

        void onInterstitialClosed(Interstitial interstitial);

        void onInterstitialError(Interstitial interstitial, int errorCode);
    }
}
