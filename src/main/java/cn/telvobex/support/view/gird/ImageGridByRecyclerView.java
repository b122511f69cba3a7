/*
 * Shows image URLs in a three-column RecyclerView grid and starts GalleryAnimationActivity when a
 * real image is tapped. bindImages copies the URLs and can pad the copy with
 * ImageGridView.MOCK_URL placeholders. It hands that copy to the inner RecyclerImageAdapter and
 * installs a click callback that reads the same padded copy, so adapter positions line up with it.
 * A tap on a placeholder goes to the OnEmptyItemClickListener. A tap on a real image converts the
 * grid position back to a position in the unpadded source array through toRealIndex. The padding
 * and click rules match those in ImageGridView, which owns MOCK_URL.
 */
package cn.telvobex.support.view.gird;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.decoration.SpacingItemDecoration;
import cn.telvobex.support.view.square.SquareLayout;
import cn.telvobex.zsmk.R;

import java.util.ArrayList;
import java.util.List;

public class ImageGridByRecyclerView extends NoScrollRecyclerView {

    private RecyclerImageAdapter adapter;
    /**
     * Context from the constructor, used to start the gallery activity from click callbacks.
     */
    private Context context;

    /**
     * Optional; if it is null, taps on placeholder cells do nothing.
     */
    private ImageGridView.OnEmptyItemClickListener emptyItemListener;

    public ImageGridByRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * The grid is fixed at three columns, which is the row width that padImageUrls fills toward.
     */
    public ImageGridByRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.adapter = new RecyclerImageAdapter();
        this.setLayoutManager(new GridLayoutManager(context, 3));
        this.setAdapter(adapter);
        addItemDecoration(new SpacingItemDecoration());
    }

    // Maps a grid position to its index among the real (non-placeholder) images
    private int toRealIndex(int position, final List<String> imageUrls) {
        // Each placeholder before the position shifts the index down by one. For example, in [a,
        // b, MOCK, c, d, MOCK], position 3 (c) gives 3 - 1 = 2, which is c's index in [a, b, c,
        // d].
        int realIndex = position;
        for (int i = 0; i < position; i++) {
            if (ImageGridView.MOCK_URL.equals(imageUrls.get(i))) realIndex--;
        }
        return realIndex;
    }

    // Inserts placeholders so the images fill whole rows of three
    public void padImageUrls(final List<String> imageUrls) {
        // Exactly four images get a placeholder inserted at index 2. [a, b, c, d] becomes [a, b,
        // MOCK, c, d], and the step below appends one more, giving rows a b MOCK / c d MOCK, a
        // two-by-two layout.
        if (imageUrls.size() == 4) {
            imageUrls.add(2, ImageGridView.MOCK_URL);
        }
        // Remainder of the size modulo three. For example, 5 images give remainder 2, so 1
        // placeholder is appended; 7 images give remainder 1, so 2 are appended; a multiple of
        // three gets none.
        int full = imageUrls.size() % 3;
        Log.e("Bug", "imageUrls.size()=" + imageUrls.size() + " full=" + full);
        if (full != 0) {
            for (int i = 0, size = 3 - full; i < size; ++i) {
                imageUrls.add(ImageGridView.MOCK_URL);
                Log.e("Bug", "add url");
            }
        }
    }

    /**
     * imageUrls fill the grid, and sourceUrls feed the gallery array, matched by position. A call
     * that fails the check hides the view but leaves the adapter's previous items and click
     * callback in place.
     */
    public void bindImages(final List<String> imageUrls, final List<String> sourceUrls, boolean padImageUrls) {
        // sourceUrls is only dereferenced when imageUrls is non-empty, so it must be non-null in
        // that case. Lists of unequal size hide the grid.
        if (imageUrls != null && imageUrls.size() > 0 && imageUrls.size() == sourceUrls.size()) {
            this.setVisibility(VISIBLE);
            // The array is built from the unpadded sourceUrls, so the gallery never receives
            // MOCK_URL entries. Grid positions must therefore pass through toRealIndex first.
            final String urlArray[] = new String[sourceUrls.size()];
            sourceUrls.toArray(urlArray);

            // Padding is applied to this copy, so the caller's list is left unchanged.
            final List<String> gridUrls = new ArrayList<String>(imageUrls);
            if (padImageUrls) padImageUrls(gridUrls);

            // The adapter keeps its own copy. Clicks read gridUrls, the padded copy, so adapter
            // positions match it.
            adapter.setItems(gridUrls);

            // Each bind replaces the previous callback, so clicks always refer to the latest
            // gridUrls.
            adapter.setItemClickCallback(new OnItemClickCallback() {
                @Override
                public void onItemClick(int position) {
                    if (ImageGridView.MOCK_URL.equals(gridUrls.get(position))) {
                        if (emptyItemListener != null) {
                            emptyItemListener.onEmptyItemClick();
                        }
                    } else {
                        context.startActivity(
                                GalleryAnimationActivity.newIntent(context, urlArray, toRealIndex(position, gridUrls)));
                    }
                }
            });

        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * One list serves as both display and gallery source. Padding goes to bindImages' own copy,
     * never to the gallery.
     */
    public void showImages(final List<String> imageUrls, boolean padImageUrls) {
        bindImages(imageUrls, imageUrls, padImageUrls);
    }

    /**
     * Same as showImages with padding turned off: the grid shows exactly the given URLs.
     */
    public void setImageUrls(final List<String> imageUrls) {
        bindImages(imageUrls, imageUrls, false);
    }

    public void setOnEmptyItemClickListener(ImageGridView.OnEmptyItemClickListener listener) {
        this.emptyItemListener = listener;
    }

    public interface OnItemClickCallback {
        void onItemClick(int position);
    }

    /**
     * Holds its own copy of the URL list. Clicks are forwarded by adapter position to the callback
     * set by bindImages.
     */
    class RecyclerImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        private List<String> items;
        private OnItemClickCallback itemClickCallback;

        public RecyclerImageAdapter() {
            this.items = new ArrayList<String>();
        }

        /**
         * Each cell is a SquareLayout that wraps a center-cropped ImageView filling it. The
         * ImageView is kept on the holder so binding needs no child lookup.
         */
        public ImageViewHolder createItemHolder(ViewGroup parent, int viewType) {
            SquareLayout squareLayout = new SquareLayout(parent.getContext());
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            squareLayout.setLayoutParams(lp);

            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            squareLayout.addView(imageView, rlp);

            ImageViewHolder holder = new ImageViewHolder(squareLayout);
            holder.imageView = imageView;

            return holder;
        }

        public String getItem(int position) {
            return items.get(position);
        }

        public void setItemClickCallback(OnItemClickCallback itemClickCallback) {
            this.itemClickCallback = itemClickCallback;
        }

        /**
         * A new click listener is attached on every bind and captures this bind's position, so a
         * recycled holder reports its current position.
         */
        public void bindItem(final ImageViewHolder holder, final int position) {
            holder.imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback.onItemClick(position);
                }
            });
            // Placeholder entries load a fixed image URL with a transparent placeholder. Real
            // entries use R.color.topic_load_bg while loading.
            if (ImageGridView.MOCK_URL.equals(getItem(position))) {
                ImageLoader.loadWithPlaceholder(holder.imageView, "http://www.imagehost.example/app/image/mock_img.png", R.color.transparent);
            } else {
                ImageLoader.loadWithPlaceholder(holder.imageView, getItem(position), R.color.topic_load_bg);
            }
        }

        /**
         * Copies the given list into the adapter's own list; null clears the adapter.
         * notifyDataSetChanged then redraws every cell.
         */
        public void setItems(List<String> items) {
            this.items.clear();
            if (items != null) this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
