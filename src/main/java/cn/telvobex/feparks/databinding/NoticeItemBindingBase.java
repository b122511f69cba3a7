/*
 * Declares the six views of a notice row and the NoticeVO they display, leaving each subclass to
 * resolve the views from its layout and to implement setNotice and the binding pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NoticeVO;

public abstract class NoticeItemBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView content;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final TextView publishTime;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView info;
    @NonNull
    public final TextView unRead;

    /**
     * Written by the subclass's setNotice and read in its executeBindings; null is allowed.
     */
    protected NoticeVO notice;

    /**
     * Receives views the subclass has already resolved, and passes localFieldCount through to
     * ViewDataBinding.
     */
    protected NoticeItemBindingBase(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , TextView content, View dividerLine, TextView publishTime, TextView title, TextView info, TextView unRead) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.dividerLine = dividerLine;
        this.publishTime = publishTime;
        this.title = title;
        this.info = info;
        this.unRead = unRead;
    }

    public abstract void setNotice(@Nullable NoticeVO notice);
}
