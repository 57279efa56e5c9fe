/*
 * Converts between dp and pixels, measures the screen, and reduces the full display size to a
 * "long:short" ratio string that is matched to an AspectRatio constant. getRatioDivisor builds on
 * that chain (getAspectRatio, then getDisplayRatio, then gcd) and then walks the density
 * predicates in a fixed order to pick a constant multiplier. Every method is static and keeps no
 * state, so each call reads the current resources and display again. Some getRatioDivisor paths
 * pass the context to hasNavigationBar or isTablet after casting it to Activity, so callers that
 * reach those paths must pass an Activity.
 */
package com.alroren.platform.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {
    /**
     * Scales by the display's measured horizontal dpi (xdpi) over the 160 dpi baseline rather than
     * by the density bucket; e.g. xdpi 480 gives a factor of 3, so 300 px becomes 100 dp.
     */
    public static int getDPfromPixels(int pixelValue, Context context) {
        float dpi = context.getResources().getDisplayMetrics().xdpi;
        dpi = (dpi / 160f);
        return Math.round(pixelValue / dpi);
    }

    /**
     * applyDimension multiplies dp by the metrics' density, and the result is rounded to the
     * nearest pixel; e.g. 10 dp at density 2.625 gives 26.25, which becomes 26.
     */
    public static int getPixelsFromDP(float dpValue, Context context) {
        int pixel = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()));
        return pixel;
    }

    /**
     * Returns pixels: screen width in px scaled by the height/width ratio;
     * e.g. 360 dp * 3.0 * 1920 / 1080 + 0.5 gives 1920.
     */
    public static int getScreenHeight(Context context) {
        Resources resource = context.getResources();
        Configuration configuration = resource.getConfiguration();
        DisplayMetrics metrics = resource.getDisplayMetrics();
        return (int) ((double) configuration.screenWidthDp * metrics.density * metrics.heightPixels / metrics.widthPixels + 0.5);
    }

    /**
     * Uses the current configuration's width in dp, so the value follows orientation; e.g. 360 dp
     * at density 3.0 plus 0.5 truncates to 1080.
     */
    public static int getScreenWidth(Context context) {
        Resources resource = context.getResources();
        Configuration configuration = resource.getConfiguration();
        DisplayMetrics metrics = resource.getDisplayMetrics();
        return (int) ((double) configuration.screenWidthDp * metrics.density + 0.5);
    }
    /**
     * Trace for a 1080x1920 screen: gcd(1080,1920) goes to gcd(1920,1080), gcd(1080,840),
     * gcd(840,240), gcd(240,120) and gcd(120,0), which returns 120.
     */
    private static float gcd(float w,float h) {
        // Recursive implementation of Euclid's GCD algorithm
        return (h == 0) ? w : gcd(h, w%h);
    }
    /**
     * Reduces the full display size by its GCD and returns "long:short", so a 1920x1080 screen
     * gives "16:9" in either orientation.
     */
    public static String getDisplayRatio(Context context){
        DisplayMetrics metrics = new DisplayMetrics();

        // A separate metrics object is filled with the display's values below.
        Display display = ((android.view.WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float oldGCD;
        float height;
        float width;
        // From API 17 the real metrics include the area taken by system bars; older devices fall
        // back to the app-usable area, which can reduce to a different ratio.
        if (Build.VERSION.SDK_INT >= 17){
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }

        //find 4:3 & 16:9 width & height
        height = Math.max(metrics.heightPixels, metrics.widthPixels);
        width = Math.min(metrics.heightPixels, metrics.widthPixels);

        oldGCD = gcd(width,height);

        height = height/oldGCD;
        width = width/oldGCD;

        // The text must equal a constant's ratio string (ignoring case) for byRatio to match; e.g.
        // 2960x1440 has GCD 80 and gives "37:18", and 1280x800 has GCD 160 and gives "8:5", not
        // "16:10".
        return new StringBuilder(String.valueOf((int)Math.abs(height))).append(":").append(String.valueOf((int)Math.abs(width))).toString();
    }

    /**
     * Never returns null, because byRatio falls back to _18_9; e.g. 2280x1080 reduces to "19:9",
     * which has no constant and so is treated as 18:9.
     */
    public static AspectRatio getAspectRatio(Context context){
        return AspectRatio.byRatio(getDisplayRatio(context));
    }

    /**
     * Picks a fixed multiplier first by aspect ratio, then by density; within a case the first
     * matching check returns, so reordering the checks changes results. In the 16:9 and 4:3 cases,
     * paths that reach hasNavigationBar or isTablet cast the context to Activity, and any other
     * Context type throws ClassCastException there.
     */
    public static double getRatioDivisor(Context context){
        switch (getAspectRatio(context)){
            case _16_9:
                if (isAbove4kDensity(context)){
                    if (hasNavigationBar(((Activity)context).getWindowManager())){
                        return 0.77;
                    }
                    return 0.74;
                }

                if (is4kDensity(context)){
                    if (hasNavigationBar(((Activity)context).getWindowManager())){
                        return 0.84;
                    }
                    return 0.81;
                }

                if (isAlmost4kDensity(context)){
                    if (hasNavigationBar(((Activity)context).getWindowManager())){
                        return 0.85;
                    }
                    return 0.82;
                }

                if (is560Density(context)){
                    if (hasNavigationBar(((Activity)context).getWindowManager())){
                        return 0.95;
                    }
                    return 0.92;
                }

                if (isXXHighDensity(context)){
                    return 0.80;
                }

                // isAlmostXXHighDensity covers 321 to 479 dpi, which includes 420, so 420 is
                // excluded here so that it can reach its own branch below; e.g. a 420 dpi screen
                // with a navigation bar returns 0.805.
                if (isAlmostXXHighDensity(context) && !is420Density(context)){
                    return 1.15;
                }

                if (isXHighDensity(context)){
                    return 0.80;
                }

                if (isHighDensity(context)){
                    return 0.9;
                }

                if (is420Density(context)){
                    if (hasNavigationBar(((Activity)context).getWindowManager())){
                        return 0.805;
                    }
                    return 0.89;
                }

                // Fallback for 16:9 densities that matched none of the checks above.
                if (hasNavigationBar(((Activity) context).getWindowManager())){
                    return 0.85;
                }

                return 0.92;

            case _5_3:
                if (isXHighDensity(context)) {
                    return 0.875;
                }
                if(isHighDensity(context)) {
                    return 0.97;
                }
                return 0.90;
            // 18:9 and 37:18 share one table of values; the _2_1 and _80_41 cases below repeat the
            // same three density checks and values.
            case _18_9:
            case _37_18:
                if(is4kDensity(context)) {
                    return 0.81;
                } else if(isXXHighDensity(context)) {
                    return 0.825;
                } else if(isXHighDensity(context)) {
                    return 0.82;
                } else {
                    return 1;
                }
            case _16_10:
            case _8_5:
                return 0.85;

            case _4_3:
                // The 1.3 value needs both the Activity's display to measure at least 7 inches
                // diagonally and an exact xhigh density bucket.
                if(isTablet(((Activity)context).getWindowManager()) && isXHighDensity(context)) {
                    return 1.3;
                }
                return 0.85;
            case _2_1:
                if (is4kDensity(context)){
                    return 0.81;
                }

                if (isXXHighDensity(context)){
                    return 0.825;
                }

                if (isXHighDensity(context)){
                    return 0.82;
                }

                return 1.0;
            case _80_41:
                if (is4kDensity(context)){
                    return 0.81;
                }

                if (isXXHighDensity(context)){
                    return 0.825;
                }

                if (isXHighDensity(context)){
                    return 0.82;
                }
                return 1.0;

        }
        return 1.0;
    }

    /**
     * These predicates compare densityDpi with the framework's bucket constants, so a device
     * reporting a value between buckets matches none of the exact checks.
     */
    public static boolean isHighDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_HIGH;
    }
    public static boolean isXHighDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XHIGH;
    }
    public static boolean isTVDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_TV;
    }
    /**
     * Exclusive range: true for 321 through 479 dpi, and false at exactly xhigh or xxhigh.
     */
    public static boolean isAlmostXXHighDensity(Context context){
        return context.getResources().getDisplayMetrics().densityDpi > DisplayMetrics.DENSITY_XHIGH
                && context.getResources().getDisplayMetrics().densityDpi < DisplayMetrics.DENSITY_XXHIGH;
    }
    public static boolean isXXHighDensity(Context context){
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XXHIGH;
    }

    public static boolean is420Density(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_420;
        }
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_420;
    }

    public static boolean is560Density(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_560;
        }
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_560;
    }

    /**
     * Exclusive range between 560 and xxxhigh, so exactly 560 falls to is560Density instead.
     */
    public static boolean isAlmost4kDensity(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDisplayMetrics().densityDpi > DisplayMetrics.DENSITY_560&&
                    context.getResources().getDisplayMetrics().densityDpi < DisplayMetrics.DENSITY_XXXHIGH;
        }
        return context.getResources().getDisplayMetrics().densityDpi > DisplayMetrics.DENSITY_560 &&
                context.getResources().getDisplayMetrics().densityDpi < DisplayMetrics.DENSITY_XXXHIGH;
    }

    public static boolean is4kDensity(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XXXHIGH;
        }
        return context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XXXHIGH;
    }

    public static boolean isAbove4kDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi == 666;
    }

    public static boolean is16To10Ratio(Context context){
        // Each call to getAspectRatio reads the display and reduces the ratio again, so this
        // evaluates it up to twice.
        return AspectRatio._8_5 == getAspectRatio(context) || AspectRatio._16_10 == getAspectRatio(context);
    }

    public static boolean is16To9Ratio(Context context){
        return AspectRatio._16_9 == getAspectRatio(context);
    }

    public static boolean is18To9Ratio(Context context){
        return AspectRatio._18_9 == getAspectRatio(context) || AspectRatio._37_18 == getAspectRatio(context) ;
    }

    /**
     * Compares the full physical size with the app-usable size; if either real dimension is
     * larger, system decoration such as a navigation bar is taking space. Below API 17 both values
     * come from getMetrics, so the result is always false.
     */
    public static boolean hasNavigationBar(WindowManager m) {
        Display d = m.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= 17) {
            d.getRealMetrics(realDisplayMetrics);
        } else {
            d.getMetrics(realDisplayMetrics);
        }

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth > displayWidth) || (realHeight > displayHeight);
    }

    /**
     * Truncates each side to whole inches before applying Pythagoras; e.g. 1200x1920 at 240 dpi
     * gives 5 and 8 inches, and sqrt(89) is about 9.43, so true, while 1080x1920 at 480 dpi gives
     * 2 and 4 inches, and sqrt(20) is about 4.47, so false.
     */
    public static boolean isTablet(WindowManager m) {
        Display d = m.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= 17) {
            d.getRealMetrics(realDisplayMetrics);
        } else {
            d.getMetrics(realDisplayMetrics);
        }

        int widthpixels = realDisplayMetrics.widthPixels;
        int heightpixels = realDisplayMetrics.heightPixels;
        int widthdpi = realDisplayMetrics.densityDpi;
        int heightdpi = realDisplayMetrics.densityDpi;

        // Whole inches per side
        double x = (int) ((double)widthpixels / widthdpi);
        double y = (int) ((double)heightpixels / heightdpi);

        x  = Math.pow(x, 2);
        y = Math.pow(y, 2);

        double diagonalInches = Math.sqrt(x+y);
        return (diagonalInches >= 7);
    }

    /**
     * Each constant pairs a numeric id with the exact "long:short" text that getDisplayRatio
     * produces for it.
     */
    public enum AspectRatio{
        _16_9(0, "16:9"),
        _16_10(1, "16:10"),
        _8_5(2, "8:5"),
        _5_3(3, "5:3"),
        _4_3(4, "4:3"),
        _18_9(5, "18:9"),
        _37_18(6, "37:18"),
        _2_1(7, "2:1"),
        _80_41(8, "80:41");

        private int mVal;
        private String mAspectRatio;

        AspectRatio(int val, String ratio){
            mVal = val;
            mAspectRatio = ratio;
        }

        public int getVal() {
            return mVal;
        }

        public String getRatio() {
            return mAspectRatio;
        }

        /**
         * Returns null for an unknown id, unlike byRatio, which always returns a constant.
         */
        public static AspectRatio byVal(int val){
            for (AspectRatio ratio : AspectRatio.values()) {
                if (ratio.getVal() == val){
                    return ratio;
                }
            }
            return null;
        }

        /**
         * Compares case-insensitively and returns _18_9 for any string with no match, including
         * null.
         */
        public static AspectRatio byRatio(String ratio){
            for (AspectRatio aspectRatio : AspectRatio.values()) {
                if (aspectRatio.getRatio().equalsIgnoreCase(ratio)){
                    return aspectRatio;
                }
            }
            return _18_9;
        }
    }
}
