/*
 * Abstract binding that holds final references to the service menu's fourteen views, so code can
 * work with either concrete service menu binding through one type. The constructor hands the
 * component, root and field count to ViewDataBinding and then copies each view argument into the
 * field of the same name. It does no lookup and no check of its own. Since subclasses supply the
 * views, this class decides nothing about how they are found.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.view.NoScrollGridView;

/**
 * Common type for ServiceMenuBinding and ServiceMenuAltBinding: the service menu entries and the
 * function grid, passed in by position from the subclass's views array.
 */
public abstract class AbstractServiceMenuBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout docDownload;

    @NonNull
    public final ImageView downImg;

    @NonNull
    public final NoScrollGridView functionGridView;

    @NonNull
    public final TextView name1;

    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView name3;

    @NonNull
    public final TextView name4;

    @NonNull
    public final RelativeLayout onlineAsk;

    @NonNull
    public final RelativeLayout publicity;

    @NonNull
    public final RelativeLayout suggest;

    @NonNull
    public final ImageView tsImg;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView xcImg;

    @NonNull
    public final ImageView zxImg;

    /**
     * Arguments are matched by position only. Four RelativeLayouts, four ImageViews and four
     * TextViews share types, so passing two of them swapped still compiles and leaves the fields
     * pointing at the wrong views.
     */
    protected AbstractServiceMenuBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , RelativeLayout docDownload
        , ImageView downImg
        , NoScrollGridView functionGridView
        , TextView name1
        , TextView name2
        , TextView name3
        , TextView name4
        , RelativeLayout onlineAsk
        , RelativeLayout publicity
        , RelativeLayout suggest
        , ImageView tsImg
        , LinearLayout rootLayout
        , ImageView xcImg
        , ImageView zxImg
    ) {
        // ViewDataBinding is set up with the component, root and local field count before any view
        // field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.docDownload = docDownload;
        this.downImg = downImg;
        this.functionGridView = functionGridView;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
        this.onlineAsk = onlineAsk;
        this.publicity = publicity;
        this.suggest = suggest;
        this.tsImg = tsImg;
        this.rootLayout = rootLayout;
        this.xcImg = xcImg;
        this.zxImg = zxImg;
    }
}
