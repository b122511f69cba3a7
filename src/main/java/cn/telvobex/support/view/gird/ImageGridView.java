/*
 * Shows image URLs in a GridView and starts GalleryAnimationActivity when a real image is tapped.
 * bindImages copies the URLs and can pad the copy with MOCK_URL placeholders so rows are filled.
 * It gives that copy to GridImageAdapter, and its item-click listener reads the same copy, so
 * positions match. Placeholder taps go to the OnEmptyItemClickListener. Real taps are converted to
 * a position in the unpadded source array by toRealIndex.
 */
package cn.telvobex.support.view.gird;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ImageGridView extends NoScrollGridView {

    // Placeholder entry used to fill empty grid cells
    public static final String MOCK_URL = "ImageGridView_MOCK_URL";

    private GridImageAdapter adapter;
    private Context context;

    private OnEmptyItemClickListener emptyItemListener;

    public ImageGridView(Context context) {
        this(context, null);
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Columns stretch to share the grid's full width.
        this.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new GridImageAdapter(context);
        this.setAdapter(adapter);
    }

    // Maps a grid position to its index among the real (non-placeholder) images
    private int toRealIndex(int position, final List<String> imageUrls) {
        // Each placeholder before the position lowers the index by one. For example, in [a, b,
        // MOCK, c, d, MOCK], position 4 (d) maps to 3.
        int realIndex = position;
        for (int i = 0; i < position; i++) {
            if (MOCK_URL.equals(imageUrls.get(i))) realIndex--;
        }
        return realIndex;
    }

    // Inserts placeholders so the images fill whole rows of three
    public void padImageUrls(final List<String> imageUrls) {
        // Exactly four images become [a, b, MOCK, c, d], and one more placeholder is appended
        // below, giving two rows of a, b and c, d.
        if (imageUrls.size() == 4) {
            imageUrls.add(2, MOCK_URL);
        }
        // 5 images leave remainder 2 and get 1 placeholder appended; 7 leave remainder 1 and get 2
        // appended.
        int full = imageUrls.size() % 3;
        Log.e("Bug", "imageUrls.size()=" + imageUrls.size() + " full=" + full);
        if (full != 0) {
            for (int i = 0, size = 3 - full; i < size; i++) {
                imageUrls.add(MOCK_URL);
                Log.e("Bug", "add url");
            }
        }
    }

    public void bindImages(final List<String> imageUrls, final List<String> sourceUrls, boolean padImageUrls) {
        // sourceUrls must be non-null whenever imageUrls is non-empty, and both lists must have
        // the same size, or the grid is hidden. A hidden grid keeps its previous items and
        // listener.
        if (imageUrls != null && imageUrls.size() > 0 && imageUrls.size() == sourceUrls.size()) {
            this.setVisibility(VISIBLE);
            // Built from the unpadded sourceUrls, so gallery indexes must skip placeholders
            // through toRealIndex.
            final String urlArray[] = new String[sourceUrls.size()];
            sourceUrls.toArray(urlArray);

            final List<String> gridUrls = new ArrayList<String>(imageUrls);
            if (padImageUrls) padImageUrls(gridUrls);

            adapter.resetItems(gridUrls);

            // Replaced on every bind, so the listener always reads the latest gridUrls.
            this.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (MOCK_URL.equals(gridUrls.get(position))) {
                        if (emptyItemListener != null) {
                            emptyItemListener.onEmptyItemClick();
                        }
                    } else {
                        context.startActivity(GalleryAnimationActivity.newIntent(context, urlArray, toRealIndex(position, gridUrls)));
                    }
                }
            });
        } else {
            this.setVisibility(GONE);
        }
    }

    public void setImageUrls(final List<String> imageUrls) {
        bindImages(imageUrls, imageUrls, false);
    }

    public void setOnEmptyItemClickListener(OnEmptyItemClickListener listener) {
        this.emptyItemListener = listener;
    }

    public interface OnEmptyItemClickListener {
        void onEmptyItemClick();
    }
}
