/*
 * Writes a width or height into the view's existing layout params and sets them back.
 */
package cn.telvobex.support.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes set on a view's layout params, in pixels.
 */
public class ViewUtils {

    public static void setViewWidth(View view, int width) {
        // The view must already have layout params, as after inflation or adding to a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
