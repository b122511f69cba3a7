/*
 * Loads images into ImageView widgets with Glide and offers a download helper. The public entry
 * points differ only in placeholder and shape: plain, large-radius corners, circle, or 5dp
 * corners. Each takes an Object source, sends non-empty strings to Glide, and shows a placeholder
 * for unsupported input. URLs loaded through CacheKeyGlideUrl get their cache key from
 * CacheKeyUtils. loadForFile downloads into Glide's cache and reports the file path and whether
 * the image is larger than 2048 pixels on a side.
 */
package cn.telvobex.support.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import cn.telvobex.zsmk.R;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageLoader {

    /**
     * Uses the shared loading drawable as the placeholder.
     */
    public static void load(ImageView iv, Object imgUrl) {
        loadWithPlaceholder(iv, imgUrl, R.drawable.img_loading);
    }

    /**
     * Only the view's context is used; the download is not bound to iv. The callback is invoked
     * only from onResourceReady, so a failed download produces no call, and a null callback is
     * ignored.
     */
    public static void loadForFile(final ImageView iv, String imgUrl, final LoadCallback callback) {

        Glide.with(iv.getContext())
                .load(new CacheKeyGlideUrl(imgUrl))
                .downloadOnly(new com.bumptech.glide.request.target.SimpleTarget<File>() {
            @Override
            public void onResourceReady(final File resource, com.bumptech.glide.request.animation.GlideAnimation<? super File> glideAnimation) {

                if (callback != null)
                    callback.onResult(BitmapUtils.isLargeImage(resource), resource.getAbsolutePath());
            }
        });
    }


    public static void loadWithPlaceholder(ImageView iv, Object imgUrl, int placeHolderResId) {
        loadImage(iv, imgUrl, placeHolderResId);
    }

    public static void loadRounded(ImageView iv, Object imgUrl) {
        loadRoundedImage(iv, imgUrl, R.drawable.img_loading);
    }

    public static void loadCircle(final ImageView iv, Object imgUrl, int placeHolderResId) {
        loadCircleImage(iv, imgUrl, placeHolderResId);
    }

    public static void loadCircleWithDefault(final ImageView iv, Object imgUrl) {
        loadCircleImage(iv, imgUrl, R.drawable.img_loading);
    }

    /**
     * A non-empty String goes to Glide. Strings starting with "http", in any case, are wrapped in
     * CacheKeyGlideUrl, and other strings such as local paths are passed as they are. An Integer
     * is treated as a resource id and a Drawable is set directly. Anything else, including null or
     * an empty string, shows the placeholder. Exceptions are printed and leave the view unchanged.
     */
    private static void loadImage(ImageView iv, Object imgUrl, int placeHolderResId) {
        try {
            if (imgUrl instanceof String && StringUtils.isNotEmpty(imgUrl.toString())) {
                String url = (String) imgUrl;
                if (url.toLowerCase().startsWith("http")) {
                    Glide
                            .with(iv.getContext())
                            .load(new CacheKeyGlideUrl(url))
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                            .placeholder(placeHolderResId)
                            .into(iv)
                    ;
                } else {
                    Glide
                            .with(iv.getContext())
                            .load(url)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                            .placeholder(placeHolderResId)
                            .into(iv)
                    ;
                }
            } else if (imgUrl instanceof Integer) {
                iv.setImageResource((Integer) imgUrl);
            } else if (imgUrl instanceof Drawable) {
                iv.setImageDrawable((Drawable) imgUrl);
            } else {
                iv.setImageResource(placeHolderResId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every non-empty string is wrapped in CacheKeyGlideUrl whatever its scheme, rounded with
     * radius 100 and cross-faded in. Any other input, including an Integer or a Drawable, shows
     * the secondary background colour.
     */
    public static void loadRoundCorners(ImageView iv, Object imgUrl) {
        try {
            if (imgUrl instanceof String && StringUtils.isNotEmpty(imgUrl.toString())) {

                Glide.with(iv.getContext())
                        .load(new CacheKeyGlideUrl(imgUrl.toString()))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                        .placeholder(R.color.window_background_secondary)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[] { new RoundedCornersTransform(iv.getContext(), 100.0F) })
                        .crossFade()
                        .into(iv);


            } else {
                iv.setImageResource(R.color.window_background_secondary);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads as a bitmap and centre-crops it, then overrides setResource so the cropped bitmap is
     * shown through a RoundedBitmapDrawable set to circular instead of directly.
     */
    private static void loadCircleImage(final ImageView iv, Object imgUrl, int placeHolderResId) {
        try {
            if (imgUrl instanceof String && StringUtils.isNotEmpty(imgUrl.toString())) {
                Glide.with(iv.getContext())
                .load(new CacheKeyGlideUrl(imgUrl.toString()))
                .asBitmap()
                .centerCrop()
                .placeholder(placeHolderResId)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(iv) {
                    @Override
                    protected void setResource(final Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else {
                iv.setImageResource(placeHolderResId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the circle loader, but the drawable only gets anti-aliased corners of 5dp
     * converted to pixels and is not made circular.
     */
    private static void loadRoundedImage(final ImageView iv, Object imgUrl, int placeHolderResId) {
        try {
            if (imgUrl instanceof String && StringUtils.isNotEmpty(imgUrl.toString())) {
                Glide.with(iv.getContext())
                        .load(new CacheKeyGlideUrl(imgUrl.toString()))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(placeHolderResId)
                        .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(iv) {
                            @Override
                            protected void setResource(final Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
                                circularBitmapDrawable.setAntiAlias(true);
                                circularBitmapDrawable.setCornerRadius(ScreenUtils.dpToPxRounded(5));
                                view.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            } else {
                iv.setImageResource(placeHolderResId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // URL whose cache key is derived from the address, so changing query parts still hit the cache
    public static class CacheKeyGlideUrl extends com.bumptech.glide.load.model.GlideUrl {

        public CacheKeyGlideUrl(String url) {
            super(url);
        }

        /**
         * Glide looks up cached entries by this key, which comes from CacheKeyUtils.fromUrl
         * applied to the full URL string instead of the URL itself.
         */
        @Override
        public String getCacheKey() {
            return CacheKeyUtils.fromUrl(toStringUrl());
        }
    }

    /**
     * isLarge is true when either side of the downloaded image is over 2048 pixels, and path is
     * the absolute path of the cached file.
     */
    public interface LoadCallback {
        void onResult(boolean isLarge, String path);
    }
}
