/*
 * Exposes typed references to the six id-carrying views of an item row, found once by mapBindings
 * in the constructor, and binds no data of its own. setVariable and onFieldChange always return
 * false, and executeBindings only clears the dirty flags. Callers fill the text and image views
 * themselves through the public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.ResizableImageView;

public class DuoBaoTakeItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 6 index the array from mapBindings, with slot 0 reserved for the root
     * RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.period_text, 1);
        sViewsWithIds.put(R.id.goods_name_text, 2);
        sViewsWithIds.put(R.id.goods_image, 3);
        sViewsWithIds.put(R.id.duo_bao_no_text, 4);
        sViewsWithIds.put(R.id.take_btn, 5);
        sViewsWithIds.put(R.id.header, 6);
    }

    public final TextView duoBaoNoText;
    public final ImageView goodsImageView;
    public final TextView goodsNameText;
    public final ResizableImageView headerImageView;
    public final TextView periodText;
    public final ResizableImageView takeButtonView;
    private final RelativeLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 2;
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public DuoBaoTakeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 7 slots cover the root at index 0 plus the six ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.duoBaoNoText = (TextView) bindings[4];
        this.goodsImageView = (ImageView) bindings[3];
        this.goodsNameText = (TextView) bindings[2];
        this.headerImageView = (ResizableImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag(view) links the view to this binding.
        this.rootLayout.setTag(null);
        this.periodText = (TextView) bindings[1];
        this.takeButtonView = (ResizableImageView) bindings[5];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 and calling requestRebind makes hasPendingBindings report true until the
            // scheduled executeBindings clears the flags.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is reported as unhandled.
        return false;
    }
}
