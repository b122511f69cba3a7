/*
 * Sets a view's height, in pixels, by handing it to ViewUtils.setHeight.
 */
package cn.telvobex.support.utils;

import android.view.View;

public class LayoutUtils {

    public static void setHeight(View view, int height) {
        ViewUtils.setHeight(view, height);
    }
}
