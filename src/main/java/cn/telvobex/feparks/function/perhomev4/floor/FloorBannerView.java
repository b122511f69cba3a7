/*
 * Shows a floor's banner carousel inside a vertical container built once in the constructor.
 * setFloorVO hides the whole view when the floor has no banner entries. Otherwise it sizes the
 * carousel from the floor's width and height, copies each entry's image path into the field the
 * carousel reads, loads the entries and routes a tapped entry through IntentRouter. Only the
 * inflated binding and the context are kept as state between calls.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractBannerLayoutBinding;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;

import java.util.List;

public class FloorBannerView extends LinearLayout {

    private Context context;
    private AbstractBannerLayoutBinding binding;


    public FloorBannerView(Context context) {
        this(context, null);
    }

    public FloorBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init(context);
    }

    public void refresh() {
    }

    /**
     * Runs from the constructor and inflates with attachToRoot false, so the root is added by hand
     * with match-parent width and wrap-content height.
     */
    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_banner_view, this, false);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);

        // On KitKat and later the toolbar's top margin is set to the status bar height, which lays
        // the toolbar out below the status bar.
        if (SystemHelper.isKitKatOrLater()) {
            RelativeLayout.LayoutParams toolbarLayoutParams = (RelativeLayout.LayoutParams) binding.toolbarLayout.getLayoutParams();
            toolbarLayoutParams.topMargin = ScreenUtils.getStatusBarHeight();
            binding.toolbarLayout.setLayoutParams(toolbarLayoutParams);
        }
    }

    public void setFloorVO(FloorVO floorVO) {
        List<BannerVO> bannerVOs = floorVO.getOdList();

        // A null or empty banner list hides the view and skips all layout work, so an old carousel
        // is never shown for a floor that has no entries.
        if (bannerVOs == null || bannerVOs.size() == 0) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bannerView.getLayoutParams();
        // Missing or unparsable sizes fall back to 1000 and 400, and ScreenUtils derives the
        // carousel height from that pair, while the width always matches the parent.
        int width = StringUtils.parseIntOrDefault(floorVO.getWidth(), 1000);
        int height = StringUtils.parseIntOrDefault(floorVO.getHeight(), 400);
        layoutParams.height = ScreenUtils.scaleToScreenWidth(width, height);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        binding.bannerView.setLayoutParams(layoutParams);
        binding.bannerView.hideTitle();

        // This must run before setDataList: each entry's imgurl is overwritten with its imgPath so
        // the carousel loads the path the floor supplied.
        applyImageUrls(bannerVOs);
        binding.bannerView.setDataList(bannerVOs);
        binding.bannerView.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, BannerVO bannerVO, View view) {
                IntentRouter.startBanner(context, bannerVO);
            }
        });
    }

    /**
     * Changes the given entries in place and returns at once for null or empty input.
     */
    private void applyImageUrls(List<BannerVO> bannerVOList) {
        if (bannerVOList == null || bannerVOList.size() == 0) {
            return;
        }
        for (BannerVO vo : bannerVOList) {
            vo.setImgurl(vo.getImgPath());
        }
    }

}
