/*
 * Holds the ten views of a topic list item and a topic variable that a subclass binds through
 * setTopic. The superclass receives the observed-field count. The subclass passes the views in the
 * order of this constructor's parameters. Unlike the other bindings here, rootLayout is a public
 * field filled from a parameter.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.view.DrawableCenterTextView;
import cn.telvobex.support.view.gird.ImageGridByRecyclerView;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;

public abstract class TopicItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final DrawableCenterTextView actionButton;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final ImageGridByRecyclerView imageGrid;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageViewWithRatioListener coverImage;

    /**
     * Passed in like the other views, so it holds whatever view the subclass supplies for this
     * parameter.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView timeView;

    /**
     * Set by the subclass implementation of setTopic; this class itself never reads it.
     */
    protected TopicVO topic;

    protected TopicItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , TextView titleView
        , LinearLayout contentLayout
        , ImageView avatarView
        , DrawableCenterTextView actionButton
        , ImageView thumbnailView
        , ImageGridByRecyclerView imageGrid
        , LinearLayout footerLayout
        , ImageViewWithRatioListener coverImage
        , RelativeLayout rootLayout
        , TextView timeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.actionButton = actionButton;
        this.thumbnailView = thumbnailView;
        this.imageGrid = imageGrid;
        this.footerLayout = footerLayout;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.timeView = timeView;
    }

    /**
     * Whether a new topic schedules a rebind is up to the implementation.
     */
    public abstract void setTopic(@Nullable TopicVO topic);

}
