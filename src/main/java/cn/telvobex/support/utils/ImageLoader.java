package cn.telvobex.support.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import cn.telvobex.zsmk.R;

import com.bumptech.glide.g_2;

import java.io.File;

public class ImageLoader {

    public static void load(ImageView iv, Object imgUrl) {
        loadWithPlaceholder(iv, imgUrl, R.drawable.img_loading);
    }

    public static void loadForFile(final ImageView iv, String imgUrl, final LoadCallback callback) {

        g_2.b(iv.getContext())
                .a(new CacheKeyGlideUrl(imgUrl))
                .a(new com.bumptech.glide.g.b.g<File>() {
            @Override
            public void a(final File resource, com.bumptech.glide.g.a.c_2<? super File> glideAnimation) {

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

    private static void loadImage(ImageView iv, Object imgUrl, int placeHolderResId) {
        try {
            if (imgUrl instanceof String && StringUtils.isNotEmpty(imgUrl.toString())) {
                String url = (String) imgUrl;
                if (url.toLowerCase().startsWith("http")) {
                    g_2
                            .b(iv.getContext())
                            .a(new CacheKeyGlideUrl(url))
                            .a(com.bumptech.glide.load.b.b_2.SOURCE)
                            .a(placeHolderResId)
                            .a(iv)
                    ;
                } else {
                    g_2
                            .b(iv.getContext())
                            .a(url)
                            .a(com.bumptech.glide.load.b.b_2.SOURCE)
                            .a(placeHolderResId)
                            .a(iv)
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

    public static void loadRoundCorners(ImageView iv, Object imgUrl) {
        try {
            if (imgUrl instanceof String && StringUtils.isNotEmpty(imgUrl.toString())) {

                g_2.b(iv.getContext())
                        .a(new CacheKeyGlideUrl(imgUrl.toString()))
                        .a(com.bumptech.glide.load.b.b_2.SOURCE)
                        .a(R.color.window_background_secondary)
                        .a(new com.bumptech.glide.load.resource.bitmap.d[] { new RoundedCornersTransform(iv.getContext(), 100.0F) })
                        .c()
                        .a(iv);


            } else {
                iv.setImageResource(R.color.window_background_secondary);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadCircleImage(final ImageView iv, Object imgUrl, int placeHolderResId) {
        try {
            if (imgUrl instanceof String && StringUtils.isNotEmpty(imgUrl.toString())) {
                g_2.b(iv.getContext())
                .a(new CacheKeyGlideUrl(imgUrl.toString()))
                .l()
                .a()
                .a(placeHolderResId)
                .b(new com.bumptech.glide.g.b.b_2(iv) {
                    @Override
                    protected void a(final Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(a.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        a.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else {
                iv.setImageResource(placeHolderResId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadRoundedImage(final ImageView iv, Object imgUrl, int placeHolderResId) {
        try {
            if (imgUrl instanceof String && StringUtils.isNotEmpty(imgUrl.toString())) {
                g_2.b(iv.getContext())
                        .a(new CacheKeyGlideUrl(imgUrl.toString()))
                        .l()
                        .a()
                        .a(placeHolderResId)
                        .b(new com.bumptech.glide.g.b.b_2(iv) {
                            @Override
                            protected void a(final Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(a.getContext().getResources(), resource);
                                circularBitmapDrawable.setAntiAlias(true);
                                circularBitmapDrawable.setCornerRadius(ScreenUtils.dpToPxRounded(5));
                                a.setImageDrawable(circularBitmapDrawable);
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
    public static class CacheKeyGlideUrl extends com.bumptech.glide.load.c.d {

        public CacheKeyGlideUrl(String url) {
            super(url);
        }

        @Override
        public String a() {
            return CacheKeyUtils.fromUrl(c());
        }
    }

    public interface LoadCallback {
        void onResult(boolean isLarge, String path);
    }
}
