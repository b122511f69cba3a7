/*
 * Binds a PointGoodsVO held in the goods field to a points-mall item. executeBindings reads the
 * title, id and image URL, loads the image, sets the title, and switches the cover, title, status
 * and count views between visible and invisible based on the id. Views are resolved once through
 * mapBindings: the root and slots 1 to 4 come from binding tags and slots 5 and 6 from ids.
 * invalidateAll sets 0x4, and executeBindings copies and clears the flags under synchronized(this)
 * before writing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.component.ViewBindings;

public class PointGoodsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // priceLayout and shadow take slots 5 and 6, after the tagged views at 0 to 4.
        sViewIds.put(R.id.price_layout, 5);
        sViewIds.put(R.id.shadow, 6);
    }

    @Nullable
    private PointGoodsVO goods;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final ImageView shadowView;
    @NonNull
    public final TextView titleText;

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long dirtyFlags = -1;

    public PointGoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots. The views in slots 5 and 6 were found by id, so their tags are not cleared
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewIds);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.priceLayout = (LinearLayout) bindings[5];
        this.shadowView = (ImageView) bindings[6];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String goodsIdJava = null;
        String goodsTitleJava = null;
        int idTvGONEVISIBLE0xffFFFFFF = 0;
        String goodsImgsJava = null;
        PointGoodsVO goods = this.goods;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x5 covers bit 0x1 and the 0x4 bit set by invalidateAll, so the first pass always
        // runs this block.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null goods, all three strings stay null.
            if (goods != null) {
                goodsTitleJava = goods.getTitle();
                goodsIdJava = goods.getId();
                goodsImgsJava = goods.getImgs();
            }

            // The literal comes first, so a null id gives false instead of throwing. Example: id
            // "-1" gives true, and id "12" or null gives false.
            boolean goodsIdIsMinusOne = "-1".equals(goodsIdJava);
            if ((dirtyFlags & 0x5L) != 0) {
                if (goodsIdIsMinusOne) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // an id of "-1" makes the item's views invisible
            idTvGONEVISIBLE0xffFFFFFF = goodsIdIsMinusOne ? 4 : 0;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the cover, status, count and title views change visibility. priceLayout and
            // shadowView keep the state the layout gives them.
            this.coverImage.setVisibility(idTvGONEVISIBLE0xffFFFFFF);

            // The image is requested even when the cover is hidden, and with a null URL when goods
            // is null.
            ViewBindings.loadImage(this.coverImage, goodsImgsJava);

            // statusText and countText get only a visibility here, and their text is not set in
            // this class.
            this.statusText.setVisibility(idTvGONEVISIBLE0xffFFFFFF);
            this.countText.setVisibility(idTvGONEVISIBLE0xffFFFFFF);

            TextViewBindingAdapter.setText(this.titleText, goodsTitleJava);
            this.titleText.setVisibility(idTvGONEVISIBLE0xffFFFFFF);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside mask 0x5, which is why this full refresh reaches the view writes.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }
}
