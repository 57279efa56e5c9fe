// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads), which is not served here.
// Only the sizes this app names.
package com.google.android.gms.ads;

public final class AdSize {
    /** A fixed 320x50 dp banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** Full width, height following the ad content. */
    public static final AdSize FLUID = new AdSize(-3, -4);

    private final int mWidth;
    private final int mHeight;

    /**
     * This constructor is private here, whereas the SDK's constructor is public for custom sizes.
     */
    private AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }
}
