/*
 * Static helpers that set a view's bottom margin, visibility or image from a value, each taking
 * the target view first. Unit conversion, emptiness checks and image loading are delegated to
 * ScreenUtils, StringUtils and ImageLoader.
 */
package cn.telvobex.support.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

public class ViewBindings {

    /**
     * bottomMargin is in dp, converted to rounded pixels; the other three margins are kept. The
     * layout params must be MarginLayoutParams or the cast throws ClassCastException.
     */
    public static void setBottomMargin(View view, int bottomMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, ScreenUtils.dpToPxRounded(bottomMargin));
        view.setLayoutParams(params);
    }

    /**
     * null and false hide with GONE, true shows; a String shows only when StringUtils.isEmpty is
     * false. Any other type, e.g. an Integer, leaves visibility unchanged.
     */
    public static void setVisibleByValue(View view, Object value) {
        if (value == null) {
            view.setVisibility(View.GONE);
        } else if (value instanceof Boolean) {
            view.setVisibility(((boolean) value) ? View.VISIBLE : View.GONE);
        } else if (value instanceof String) {
            String values = (String) value;
            if (StringUtils.isEmpty(values)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setVisibilityWithMode(View view, Object value, Object mode) {
        if (mode == null) {
            return;
        }
        // Exact, case-sensitive match: "inVisible" hides with INVISIBLE, while any other mode,
        // including "invisible", hides with GONE. A null mode returns above without touching the
        // view.
        int visibilityMode = "inVisible".equals(mode.toString()) ? View.INVISIBLE : View.GONE;
        if (value == null) {
            view.setVisibility(visibilityMode);
        } else if (value instanceof Boolean) {
            view.setVisibility(((boolean) value) ? View.VISIBLE : visibilityMode);
        } else if (value instanceof String) {
            String values = (String) value;
            if (StringUtils.isEmpty(values)) {
                view.setVisibility(visibilityMode);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the text, or hides the view with GONE when there is none.
     */
    public static void bindContent(TextView textView, String content) {
        textView.setText(content);
        // Visibility is set after the text, so a non-empty string both shows and makes the view
        // VISIBLE.
        setVisibleByValue(textView, content);
    }

    public static void loadImage(ImageView imageView, Object url) {
        ImageLoader.load(imageView, url);
    }

    public static void loadImageWithPlaceholder(ImageView imageView, Object url, int placeholder) {
        ImageLoader.loadWithPlaceholder(imageView, url, placeholder);
    }

    public static void loadBannerImage(ImageView imageView, Object imageUrl) {
        ImageLoader.loadWithPlaceholder(imageView, imageUrl, R.drawable.banner_loading);
    }

    /**
     * Unlike loadCircleImage, this passes head_loading as the placeholder to
     * ImageLoader.loadCircle.
     */
    public static void loadHeadImage(ImageView imageView, Object imageUrl) {
        ImageLoader.loadCircle(imageView, imageUrl, R.drawable.head_loading);
    }

    public static void loadCircleImage(ImageView imageView, Object imageUrl) {
        ImageLoader.loadCircleWithDefault(imageView, imageUrl);
    }

    public static void loadRoundedImage(ImageView imageView, Object imageUrl) {
        ImageLoader.loadRounded(imageView, imageUrl);
    }

    public static void loadRoundCornersImage(ImageView imageView, Object imageUrl) {
        ImageLoader.loadRoundCorners(imageView, imageUrl);
    }
}
