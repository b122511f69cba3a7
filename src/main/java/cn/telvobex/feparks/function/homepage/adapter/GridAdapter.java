/*
 * Backs a grid view with ModuleVO entries, each bound into a home_grid_item layout. The styling
 * options fixed at construction (mode, icon size and text size) are applied only when a row is
 * first inflated. Recycled rows keep that styling, so each later getView call only rebinds the
 * module.
 */
package cn.telvobex.feparks.function.homepage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ModuleGridItemBinding;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class GridAdapter extends BaseListAdapter<ModuleVO> {

    private int mode;
    private Context context;
    private int itemWidth;
    private int textSize;

    public GridAdapter(Context context, int mode) {
        // Passes -1 for both size options, which the checks in getView treat as keeping the
        // layout's own sizes.
        this(context, mode, -1, -1);
    }

    public GridAdapter(Context context, int mode, int itemWidth, int textSize) {
        super(context);
        this.context = context;
        this.mode = mode;
        this.itemWidth = itemWidth;
        this.textSize = textSize;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridHolder holder;
        if (convertView == null) {
            holder = new GridHolder();
            ModuleGridItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.home_grid_item, parent, false);
            holder.binding = binding;

            // Mode 1 swaps the container background; any other mode keeps the layout's background.
            if (this.mode == 1) {
                binding.containerLayout
                        .setBackgroundResource(R.drawable.gridview_item_ali_no_diver_bg);
            }
            // Width and height both take itemWidth, so the icon box is square; itemWidth 60 gives
            // a 60 by 60 pixel box, since LayoutParams sizes are in pixels.
            if (itemWidth > 0) {
                binding.iconView.getLayoutParams().width = itemWidth;
                binding.iconView.getLayoutParams().height = itemWidth;
            }
            // textSize is applied in sp; 0 passes this check, and only negative values skip it.
            if (textSize > -1) {
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }

            // The holder is stored as the root's tag so the else branch can recover it from a
            // recycled convertView.
            binding.getRoot().setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }

        holder.binding.setModule(dataSet.get(position));
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class GridHolder {
        public ModuleGridItemBinding binding;
    }
}
