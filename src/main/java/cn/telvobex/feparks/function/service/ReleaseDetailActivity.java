/*
 * Shows one goods-release record and its images. The image URLs come from one delimited string.
 * Each URL gets a square ImageView appended to the container, and tapping an image opens the
 * gallery at that image's index.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReleaseGoodsBinding;
import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;

public class ReleaseDetailActivity extends BaseActivity {

    public static String EXTRA_KEY = "ID_KEY";
    private ReleaseGoodsVO goods;
    public ReleaseGoodsBinding binding;

    public static Intent newIntent(Context context, ReleaseGoodsVO goods) {
        Intent intent = new Intent(context, ReleaseDetailActivity.class);
        intent.putExtra(EXTRA_KEY, goods);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The record must be present; its image string is split below.
        goods = getIntent().getParcelableExtra(EXTRA_KEY);

        binding = DataBindingUtil.setContentView(this, R.layout.service_release_detail);
        setupToolbar(binding, true);
        setToolbarTitle("物品放行");
        binding.setGoods(goods);

        final String[] urls = StringUtils.splitNonEmpty(goods.getImg());
        int index = 0;

        for (String url : urls) {
            ImageView imageView = new ImageView(this);
            final int screen = ScreenUtils.getScreenWidth();
            // Each side is a third of the screen width minus 55 px. For a 1080 px screen that is
            // 1080/3 - 55 = 305 px, plus 10 px margins on each side.
            int side = screen / 3 - 55;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
            params.bottomMargin = 10;
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.load(imageView, url);
            binding.imageContainer.addView(imageView);

            // A final copy of the loop index for the listener. It matches the URL's index in urls.
            final int position = index;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the whole urls array lets the gallery page through all images,
                    // starting at the tapped one.
                    Intent intent = GalleryAnimationActivity.newIntent(ReleaseDetailActivity.this, urls, "", position);
                    startActivity(intent);
                }
            });

            index++;
        }
    }
}
