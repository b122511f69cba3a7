/*
 * Opens a full-screen ViewPager over an array of image urls passed in the intent, with a page
 * counter laid over the bottom edge. The newIntent and createIntent overloads all lead into the
 * array-based newIntent, so a single url becomes a one-element array and a prefix is joined to
 * each url beforehand. onCreate reads the extras, builds the layout, clamps the start position and
 * installs ImagePagerAdapter. Each of its pages loads one url and closes the activity when tapped.
 */
package cn.telvobex.support.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.ScreenUtils;

/**
 * Full-screen image viewer: pages through the given images starting at the given index, shows
 * "index/count" at the bottom, and closes on a tap. It fades in and out.
 */
public class GalleryAnimationActivity extends BaseActivity {
    private static final String URLS_KEY = "urls";
    private static final String POSITION_KEY = "position";

    private String[] urls;
    private ViewPager viewPager;
    private TextView indexText;

    public static Intent newIntent(Context context, String[] urls, int position) {
        Intent intent = new Intent(context, GalleryAnimationActivity.class);
        intent.putExtra(URLS_KEY, urls);
        intent.putExtra(POSITION_KEY, position);
        return intent;
    }

    public static Intent newIntent(Context context, String url, int position) {
        return newIntent(context, new String[]{url}, position);
    }

    /**
     * urlPrefix is put in front of every url (an empty prefix leaves them as they are).
     */
    public static Intent newIntent(Context context, String[] urls, String urlPrefix, int position) {
        String[] fullUrls = new String[urls.length];
        for (int i = 0; i < urls.length; i++) {
            // Example: prefix "img/" and url "a.jpg" give "img/a.jpg".
            fullUrls[i] = urlPrefix + urls[i];
        }
        return newIntent(context, fullUrls, position);
    }

    public static Intent createIntent(Context context, String[] urls, int position) {
        return newIntent(context, urls, position);
    }

    public static Intent createIntent(Context context, String url, int position) {
        return newIntent(context, url, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayExtra(URLS_KEY);
        if (urls == null) {
            // A missing extra becomes an empty array, so getCount and showIndex can read
            // urls.length without a null check.
            urls = new String[0];
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(16);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        textParams.bottomMargin = ScreenUtils.dpToPxRounded(20);
        root.addView(indexText, textParams);
        setContentView(root);

        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An index past either end opens on the nearest image.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(POSITION_KEY, 0), urls.length - 1));
        viewPager.setCurrentItem(position, false);
        showIndex(position);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void showIndex(int position) {
        // The counter only shows with two or more images: index 2 of 5 reads 3/5, while one image
        // or none gives an empty string.
        indexText.setText(urls.length > 1 ? (position + 1) + "/" + urls.length : "");
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is overridden after super.finish so that closing fades too.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page's view and
            // its key are matched by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Each page is made fresh when the pager asks for it and removed in destroyItem, so
            // its image loads again when the page comes back into range.
            ImageLoader.load(imageView, urls[position]);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
