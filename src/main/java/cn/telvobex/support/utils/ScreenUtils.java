/*
 * Converts between dp, sp and pixels and derives pixel sizes from the screen width. The static
 * block reads density, width and height once from the application context when the class loads.
 * Methods that use those cached fields do not see later configuration changes, while dpToPx,
 * spToPx and dpToPxFloat read the metrics fresh on each call.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import cn.telvobex.AppAccessor;

public class ScreenUtils {

    private static final int screenWidth;
    private static final int screenHeight;
    private static final float density;

    /**
     * AppAccessor.getContext() must already return a usable context when this class is first
     * touched; otherwise the static initialisation fails.
     */
    private static final Context appContext = AppAccessor.getContext();

    static {
        DisplayMetrics mDisplayMetrics = appContext.getResources().getDisplayMetrics();
        density = mDisplayMetrics.density;
        screenHeight = mDisplayMetrics.heightPixels;
        screenWidth = mDisplayMetrics.widthPixels;
    }

    public static float dpToPx(Resources resources, float dpValue) {
        float scale = resources.getDisplayMetrics().density;
        // The 0.5 rounding offset is added but the float is returned untruncated, e.g. 10 dp at
        // density 2 gives 20.5.
        return dpValue * scale + 0.5f;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int dpToPxFloat(float dpValue) {
        try {
            return (int) (appContext.getResources().getDisplayMetrics().density * dpValue + 0.5f);
        }
        catch (Throwable e) {

        }
        return 0;
    }

    public static int dpToPxRounded(int dpValue) {
        float scale = density;
        // Rounds half away from zero: at density 1.5, 3 dp gives 4.5+0.5 → 5 and -3 dp gives
        // -4.5-0.5 → -5.
        return (int) (dpValue * scale + ((dpValue >= 0) ? 0.5f : -0.5f));
    }

    /**
     * 根据设备宽度通过分母和分子得到一个占比，根据这个占比和设备宽度求出该占比下的实际像素值;
     * 例如:设备宽度为1080px;  占比为3/4; 那么系统会按设备等比返回实际占比像素;
     */
    public static int scaleToScreenWidth(int denominator, int numerator) {
        return scaleToScreenWidthWithMargin(denominator, numerator, 0);
    }

    /**
     * 根据设备宽度通过分母和分子得到一个占比，根据这个占比和设备宽度求出该占比下的实际像素值;
     * 通常用于除一些特定的margin/padding值之外，在相应的设备上进行等比布局
     */
    public static int scaleToScreenWidthWithMargin(int denominator, int numerator, int marginPx) {
        // Multiplies before dividing to keep integer precision. Example: width 1080, margin 40,
        // ratio 3/4 gives (1040*3)/4 = 780. A denominator of 0 throws ArithmeticException.
        return ((screenWidth - marginPx) * numerator) / denominator;
    }

    // 为使字体大小在不同设备上显示的效果相同，使用sp作为单位
    public static float spToPx(Resources resources, float spValue) {
        float fontScale = resources.getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }

    public static int getStatusBarHeight() {
        try {
            int statusBarHeight = 0;
            // Looks the system dimension up by name; an id of 0 means it is absent, and the height
            // stays 0.
            int resourceId = AppAccessor.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = AppAccessor.getContext().getResources().getDimensionPixelSize(resourceId);
            }
            return statusBarHeight;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the lookup throws.
        return ScreenUtils.dpToPxRounded(20);
    }

    public static int pxToDp(int pxValue) {
        return (int) (pxValue / density + ((pxValue >= 0) ? 0.5f : -0.5f));
    }

    /**
     * 获取屏幕宽度的0.4375倍
     */
    public static int getScreenWidthRatio() {
        // Example: a 1080 px screen gives 472.
        return (int) (screenWidth * 0.4375f);
    }
}
