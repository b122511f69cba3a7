// Stand-in for FlexibleAdapter's FlexibleViewHolder (the served 5.x is AndroidX-only).
package eu.davidea.viewholders;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class FlexibleViewHolder extends RecyclerView.ViewHolder {
    protected final FlexibleAdapter mAdapter;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        super(view);
        mAdapter = adapter;
    }

    /** Elevation of the row while it is activated. */
    public float getActivationElevation() {
        return 0f;
    }

    /** Adds the animators the row runs when it scrolls into view. */
    public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
    }
}
