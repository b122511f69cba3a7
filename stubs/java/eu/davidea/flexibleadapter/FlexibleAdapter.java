// Stand-in for FlexibleAdapter (the served 5.x is AndroidX-only; this code uses the support
// RecyclerView): shows IFlexible items, each making its own view holder, with the sub items of
// expanded IExpandable items right below them; rows may scale in while scrolling. Filtering,
// selection, dragging and sticky headers are not offered; their switches are kept and ignored.
package eu.davidea.flexibleadapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> shown = new ArrayList<>();
    private boolean autoCollapseOnExpand;
    private boolean animationOnScrolling;
    private boolean animationOnReverseScrolling;
    private int lastAnimatedPosition = -1;

    /**
     * The listeners argument is ignored here, while the library's constructor registers it as its
     * item click and other listeners, so this stub never calls them back.
     */
    public FlexibleAdapter(List<T> items, Object listeners) {
        for (T item : items) {
            shown.add(item);
            if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) shown.addAll(subItems(item));
        }
    }

    @SuppressWarnings("unchecked")
    private List<T> subItems(T item) {
        List<T> subs = ((IExpandable) item).getSubItems();
        return subs == null ? Collections.<T>emptyList() : subs;
    }

    public FlexibleAdapter<T> setAutoCollapseOnExpand(boolean collapse) {
        autoCollapseOnExpand = collapse;
        return this;
    }

    /**
     * Does nothing in this stub; in the library it scrolls the list after an expansion so that the
     * new sub items come into view.
     */
    public FlexibleAdapter<T> setAutoScrollOnExpand(boolean scroll) {
        return this;
    }

    public FlexibleAdapter<T> setMinCollapsibleLevel(int level) {
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnScrolling(boolean enabled) {
        animationOnScrolling = enabled;
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnReverseScrolling(boolean enabled) {
        animationOnReverseScrolling = enabled;
        return this;
    }

    public FlexibleAdapter<T> setDisplayHeadersAtStartUp(boolean display) {
        return this;
    }

    public FlexibleAdapter<T> setStickyHeaders(boolean sticky) {
        return this;
    }

    public FlexibleAdapter<T> setOnlyEntryAnimation(boolean onlyEntry) {
        return this;
    }

    public boolean hasFilter() {
        return false;
    }

    public <F extends Serializable> F getFilter(Class<F> filterClass) {
        return null;
    }

    public boolean isHandleDragEnabled() {
        return false;
    }

    /** Shows or hides the sub items of the expandable item at this position. */
    public void toggleExpansion(int position) {
        T item = shown.get(position);
        if (!(item instanceof IExpandable)) return;
        IExpandable expandable = (IExpandable) item;
        List<T> subs = subItems(item);
        if (expandable.isExpanded()) {
            shown.subList(position + 1, position + 1 + subs.size()).clear();
            expandable.setExpanded(false);
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, subs.size());
            return;
        }
        if (autoCollapseOnExpand) {
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (i != position && shown.get(i) instanceof IExpandable && ((IExpandable) shown.get(i)).isExpanded()) {
                    toggleExpansion(i);
                    if (i < position) position -= subItems(shown.get(i)).size();
                }
            }
        }
        shown.addAll(position + 1, subs);
        expandable.setExpanded(true);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subs.size());
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (T item : shown) {
            if (item.getLayoutRes() == viewType) {
                return item.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), this);
            }
        }
        throw new IllegalStateException("no item with layout " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        shown.get(position).bindViewHolder(this, holder, position, Collections.emptyList());
        boolean forward = position > lastAnimatedPosition;
        if (animationOnScrolling && holder instanceof FlexibleViewHolder && (forward || animationOnReverseScrolling)) {
            List<Animator> animators = new ArrayList<>();
            ((FlexibleViewHolder) holder).scrollAnimators(animators, position, forward);
            if (!animators.isEmpty()) {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animators);
                set.start();
            }
        }
        lastAnimatedPosition = Math.max(lastAnimatedPosition, position);
    }
}
