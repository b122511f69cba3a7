/*
 * Pads every RecyclerView item by a fixed 5 pixels on each side, so two neighbouring items end up
 * 10 pixels apart.
 */
package cn.telvobex.support.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offsets are in pixels and are not scaled for screen density.
     */
    private int spacing = 5;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
