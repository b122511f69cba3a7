/*
 * Binds each FloorVO into one image of fixed aspect ratio that is divided into a grid of tappable
 * areas, using the floor's own column and row counts. A tap on area index opens the entry at that
 * index in the floor's od list through IntentRouter. The ratios are fixed for the adapter, while
 * the grid size comes from each item and falls back to 1 when the value does not parse.
 */
package cn.telvobex.feparks.function.personalhome.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FloorImageBinding;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.imageview.AspectRatioImageView;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class FloorImageAdapter extends BaseListAdapter<FloorVO> {
    private Context context;
    private int widthRatio, heightRatio;

    public FloorImageAdapter(Context context, int widthRatio, int heightRatio) {
        super(context);
        this.context = context;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder viewHolder;
        // Inflates a new binding only when no row is recycled; a recycled row finds its holder in
        // the view tag.
        if (convertView == null) {
            viewHolder = new ImageHolder();
            viewHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.home_floor_image_list_view_item, parent, false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            viewHolder = (ImageHolder) convertView.getTag();
        }

        // Final so the click listener can capture this row's floor; the listener is replaced on
        // every bind, so a recycled view never routes taps to the floor it showed before.
        final FloorVO floor = dataSet.get(position);
        viewHolder.binding.mImage.setWidthRatio(widthRatio);
        viewHolder.binding.mImage.setHeightRatio(heightRatio);
        // A missing or non-numeric count falls back to 1, so a floor with neither value set gives
        // a single tappable area.
        viewHolder.binding.mImage.setColumnNum(StringUtils.parseIntOrDefault(floor.getColumns(), 1));
        viewHolder.binding.mImage.setRowNum(StringUtils.parseIntOrDefault(floor.getRows(), 1));
        viewHolder.binding.setFloor(dataSet.get(position));
        viewHolder.binding.mImage.setOnImageAreaClick(new AspectRatioImageView.OnImageAreaClickListener() {
            @Override
            public void onImageAreaClick(int index) {
                // Taps past the list's end are ignored. For example, a 2x2 image has areas 0 to 3,
                // but a list of three entries ends at index 2, so a tap on area 3 returns here. A
                // null list ignores all taps.
                if (floor.getOdList() == null || index > floor.getOdList().size() - 1) {
                    return;
                }
                IntentRouter.startBanner(context, floor.getOdList().get(index));
            }
        });
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    public static class ImageHolder {
        public FloorImageBinding binding;
    }
}
