package cn.telvobex.support.utils;

import android.widget.ImageView;

public class ViewSizeUtils {

    /**
     * Gives the image the height, in pixels, worked out from the screen width.
     */
    public static void resizeView(ImageView view, int height) {
        ViewUtils.setHeight(view, height);
    }
}
