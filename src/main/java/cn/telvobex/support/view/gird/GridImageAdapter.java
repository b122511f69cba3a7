/*
 * Builds the cells of a list-style image grid from a list of URL strings. Each cell is a
 * SquareLayout that wraps a center-cropped ImageView filling it. Cells are reused through
 * convertView, and the ImageView is kept in an ItemTag so a reused cell can reach it directly.
 * Entries equal to ImageGridView.MOCK_URL show a transparent colour instead of loading a URL.
 */
package cn.telvobex.support.view.gird;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.view.square.SquareLayout;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;
import cn.telvobex.zsmk.R;

public class GridImageAdapter extends BaseListAdapter<String> {

    public GridImageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SquareLayout squareLayout;
        // Reused views are cast straight to SquareLayout and their ItemTag is read, so every view
        // this method returns must be built in this branch.
        if (convertView == null) {
            squareLayout = new SquareLayout(this.mContext);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            squareLayout.setLayoutParams(lp);

            ImageView imageView = new ImageView(this.mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            squareLayout.addView(imageView, rlp);

            ItemTag itemTag = new ItemTag();
            itemTag.imageView = imageView;
            squareLayout.setTag(itemTag);
        } else {
            squareLayout = (SquareLayout) convertView;
        }

        ItemTag tag = (ItemTag) squareLayout.getTag();
        // Placeholder entries load R.color.transparent instead of a URL. Real entries pass their
        // URL with R.color.topic_load_bg as the placeholder.
        if (ImageGridView.MOCK_URL.equals(getItem(position))) {
            ImageLoader.load(tag.imageView, R.color.transparent);
        } else {
            ImageLoader.loadWithPlaceholder(tag.imageView, getItem(position), R.color.topic_load_bg);
        }

        return squareLayout;
    }


    /**
     * Stored as the cell's tag so getView can reach the ImageView of a reused cell without
     * searching its children.
     */
    public static class ItemTag {

        public ImageView imageView;

    }
}
