/*
 * Abstract base for topic list-row bindings. It keeps seven views shared by their layouts, which
 * the subclass constructor resolves and casts before passing them in, and it declares setTopic for
 * concrete subclasses to implement.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.view.gird.ImageGridByRecyclerView;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;

public abstract class TopicItemBinding3 extends ViewDataBinding {
    /**
     * Written by the subclasses' setTopic and read by their executeBindings; it may be null.
     */
    protected TopicVO topic;
    @NonNull
    public final TextView bigPicTip;
    @NonNull
    public final TextView praiseButton;
    @NonNull
    public final ImageGridByRecyclerView imageGridView;
    @NonNull
    public final LinearLayout linkLayout;
    @NonNull
    public final ImageViewWithRatioListener singleImageView;
    @NonNull
    public final RelativeLayout singleImageContainer;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The views arrive already resolved because the subclass must build its mapBindings array
     * before this super call can store them in final fields; localFieldCount is forwarded to
     * ViewDataBinding unchanged.
     */
    protected TopicItemBinding3(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, TextView bigPicTip, TextView praiseButton, ImageGridByRecyclerView imageGridView, LinearLayout linkLayout, ImageViewWithRatioListener singleImageView, RelativeLayout singleImageContainer, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bigPicTip = bigPicTip;
        this.praiseButton = praiseButton;
        this.imageGridView = imageGridView;
        this.linkLayout = linkLayout;
        this.singleImageView = singleImageView;
        this.singleImageContainer = singleImageContainer;
        this.rootLayout = rootLayout;
    }

    public abstract void setTopic(@Nullable TopicVO topic);
}
