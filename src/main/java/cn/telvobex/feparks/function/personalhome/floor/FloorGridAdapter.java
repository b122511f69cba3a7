/*
 * Shows a list of BannerVO items as grid cells whose image width is an equal share of the screen
 * width and whose image height follows the ratio given to the constructor. The cell width is
 * computed once in the constructor. resetItems measures every title against that width to choose
 * one or two title lines. getView then applies that single line count to every title it shows, and
 * hides the title view when the title is empty. Each row keeps its data binding in a holder stored
 * as the view tag, so recycled rows skip inflation.
 */
package cn.telvobex.feparks.function.personalhome.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractBannerItemBinding;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.TextMeasureUtils;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FloorGridAdapter extends BaseListAdapter<BannerVO> {
    /**
     * These pixel sizes are converted from dp once, when the class is loaded, and are shared by
     * every adapter instance.
     */
    public static final int HORIZONTAL_SPACING = ScreenUtils.dpToPxRounded(8);
    public static final int EDGE_PADDING = ScreenUtils.dpToPxRounded(15);
    public static final int ITEM_BOTTOM_SPACING = ScreenUtils.dpToPxRounded(10);
    public static final int VERTICAL_SPACING = ScreenUtils.dpToPxRounded(10);
    private Context context;
    private int columns, widthRatio, heightRatio;
    /**
     * Starts at two lines and keeps its last value until resetItems measures a non-empty list; one
     * value serves every row, so all titles get the same height.
     */
    private int maxLines = 2;
    private int itemWidth;

    public FloorGridAdapter(Context context, int columns, int widthRatio, int heightRatio) {
        super(context);
        this.context = context;
        this.columns = columns;
        // Example, assuming a 1080 px wide screen and a density of 3 (8 dp = 24 px, 10 dp = 30 px)
        // with 3 columns: (1080 - 2*24 - 30 - 30) / 3 = 324 px per cell. Integer division drops
        // any remainder, and columns must not be zero.
        this.itemWidth = (ScreenUtils.getScreenWidth()
                - (columns - 1) * HORIZONTAL_SPACING
                - VERTICAL_SPACING
                - ITEM_BOTTOM_SPACING)
                / columns;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridHolder viewHolder;
        // A new row inflates its binding with attachToRoot false and stores the holder as the
        // root's tag; a recycled row must carry that tag, so the adapter relies on convertView
        // always coming from this adapter.
        if (convertView == null) {
            viewHolder = new GridHolder();
            viewHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_floor_grid_item, parent, false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            viewHolder = (GridHolder) convertView.getTag();
        }

        // The cast requires the image's parent in the item layout to be a RelativeLayout. Example:
        // a 324 px cell with a 16:9 ratio gives 324 * 9 / 16 = 182 px of height, truncated. A
        // widthRatio of zero would throw.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.binding.bannerImage.getLayoutParams();
        params.width = itemWidth;
        params.height = params.width * heightRatio / widthRatio;
        viewHolder.binding.bannerImage.setLayoutParams(params);

        if (StringUtils.isEmpty(dataSet.get(position).getTitle())) {
            viewHolder.binding.titleText.setVisibility(View.GONE);
        } else {
            viewHolder.binding.titleText.setVisibility(View.VISIBLE);
            // The line count applies even when this row's own title is short, which keeps cells in
            // the same grid row level.
            viewHolder.binding.titleText.setLines(maxLines);
        }

        viewHolder.binding.setBanner(dataSet.get(position));
        // Applies the binding now rather than on the next frame, so a recycled row never shows the
        // previous item's data.
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    /**
     * Measures the widest title at size 14 and returns 2 if it is wider than one cell, otherwise
     * 1, so a single long title puts every cell on two lines.
     */
    private int computeLines(List<String> titles) {
        int maxWidth = TextMeasureUtils.measureMaxWidth(context, titles, 14);
        return maxWidth > itemWidth ? 2 : 1;
    }

    @Override
    public void resetItems(List<BannerVO> dataList) {
        super.resetItems(dataList);
        // A null or empty list leaves maxLines at whatever the previous list set.
        if (dataList != null && dataList.size() != 0) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                titles.add(dataList.get(i).getTitle());
            }
            maxLines = computeLines(titles);
        }
    }

    public static class GridHolder {
        public AbstractBannerItemBinding binding;
    }
}
