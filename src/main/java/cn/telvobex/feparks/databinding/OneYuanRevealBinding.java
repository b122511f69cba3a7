/*
 * Binds a OneYuanGoodsVO to a revealed-result card. It shows the goods image, username, join
 * count, reveal time, and a title prefixed with the period number. The constructor maps 7 slots
 * and clears the tags of the bound views. setGoods marks dirty bit 1 and invalidateAll marks bit
 * 2. executeBindings takes and clears both bits under the lock and writes all texts whenever
 * either bit was set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.ViewBindings;

public class OneYuanRevealBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the container is found by resource id, in slot 6; it is not bound, so its tag is
        // left as is.
        viewsWithIds.put(R.id.container, 6);
    }

    // 1: goods changed, 2: everything invalidated
    private long dirtyFlags = -1L;

    @Nullable
    private OneYuanGoodsVO goods;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    private final TextView usernameView;

    @NonNull
    private final TextView joinCountView;

    @NonNull
    private final TextView revealTimeView;

    @NonNull
    public final TextView titleView;

    public OneYuanRevealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Seven slots: 0 card, 1 title, 2 image, 3 username, 4 join count, 5 reveal time, 6
        // container.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        this.container = (RelativeLayout) bindings[6];
        this.goodsImage = (ImageView) bindings[2];
        this.goodsImage.setTag(null);

        this.usernameView = (TextView) bindings[3];
        this.usernameView.setTag(null);

        this.joinCountView = (TextView) bindings[4];
        this.joinCountView.setTag(null);

        this.revealTimeView = (TextView) bindings[5];
        this.revealTimeView.setTag(null);

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        setRootTag(root);
        // Schedules an initial full bind by setting bit 2.
        invalidateAll();
    }

    public void setGoods(@Nullable OneYuanGoodsVO goods) {
        // The value is stored outside the lock; only the flag update is synchronized.
        this.goods = goods;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bindingComponent) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the field before binding lets a setter call during this pass queue a further
            // rebind.
            this.dirtyFlags = 0;
        }
        final OneYuanGoodsVO goods = this.goods;
        String goodsTitle = null;
        String createTime = null;
        String goodsPeriods = null;
        String goodsUsername = null;
        String goodsJoinCount = null;
        String goodsImages = null;
        String revealTime = null;

        if ((dirtyFlags & 3) != 0) {

            // Null goods leaves all fields null. The concatenations below then give texts such as
            // "揭晓时间：null".
            if (goods != null) {
                createTime = goods.getCreate_time();
                goodsTitle = goods.getTitle();
                goodsPeriods = goods.getPeriods();
                goodsUsername = goods.getUsername();
                goodsJoinCount = goods.getIs_join_count();
                goodsImages = goods.getImgs();
            }

            // The reveal time is the goods create_time with a label prepended.
            revealTime = "揭晓时间：" + createTime;
            String periodPrefix = "(第" + goodsPeriods;
            String periodLabel = periodPrefix + "期)";
            // The title variable is reused for the combined text. For example, periods "3" and
            // title "Phone" give "(第3期)Phone".
            goodsTitle = periodLabel + goodsTitle;
        }

        if ((dirtyFlags & 3) != 0) {
            // loadImage receives the raw imgs string.
            ViewBindings.loadImage(this.goodsImage, goodsImages);
            TextViewBindingAdapter.setText(this.usernameView, goodsUsername);
            // The join count is shown as the bare string with no label.
            TextViewBindingAdapter.setText(this.joinCountView, goodsJoinCount);
            TextViewBindingAdapter.setText(this.revealTimeView, revealTime);
            TextViewBindingAdapter.setText(this.titleView, goodsTitle);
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
            // Replaces any pending bit 1 with 2, and both trigger the same writes.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled. A value that is not a OneYuanGoodsVO throws ClassCastException at
        // the cast.
        if (57 == variableId) {
            setGoods((OneYuanGoodsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
