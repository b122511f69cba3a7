/*
 * Holds typed references to the views of a meeting-room detail layout and fills six text views
 * from one ResourceV5MeetingRoomInfoResponse. The constructor finds every view through
 * mapBindings, clears the tags of the bound views and calls forceRebind, so the first pass writes
 * all text. setRoomInfo or setVariable stores the response, marks bit 0x1 and requests a rebind.
 * executeBindings later takes the flags under the object lock and zeroes them; if either low bit
 * was set, it derives the image count and the review label and writes all six texts. The banner,
 * lists, toolbar and other public views are not written here and are left to callers.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.resourcev5.ObservableScrollView;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomInfoResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.StarView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;

import java.util.List;

/**
 * The super constructor receives 0 tracked observable fields, which is why onFieldChange can
 * ignore every callback.
 */
public class MeetingRoomInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a new roomInfo and bit 0x2 means a forced rebind, and executeBindings()
     * refreshes every text when either is set. Starting at -1 keeps hasPendingBindings() true
     * before the first bind, though the constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ResourceV5MeetingRoomInfoResponse roomInfo;
    @NonNull
    public final BannerView banner;
    @NonNull
    public final LinearLayout btnWrap;
    @NonNull
    public final LinearLayout fixedView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final NoScrollRecyclerView roomsList;
    @NonNull
    public final ObservableScrollView scrollWrap;
    @NonNull
    public final NoScrollRecyclerView serviceList;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final LinearLayout siteWrap;
    @NonNull
    public final RecyclerView siteSelectList;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final StarView star;
    @Nullable
    public final View sundayIndicator;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sundayIndicator, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.scroll_wrap, 10);
        sViewsWithIds.put(R.id.main_container, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.star, 13);
        sViewsWithIds.put(R.id.site_wrap, 14);
        sViewsWithIds.put(R.id.rooms_list, 15);
        sViewsWithIds.put(R.id.service_list, 16);
        sViewsWithIds.put(R.id.btn_wrap, 17);
        sViewsWithIds.put(R.id.site_select_list, 18);
        sViewsWithIds.put(R.id.toolbar_layout_custom, 19);
        sViewsWithIds.put(R.id.toolbar_title_tv, 20);
        sViewsWithIds.put(R.id.share_icon, 21);
        sViewsWithIds.put(R.id.ll_fixedView, 22);
        sViewsWithIds.put(R.id.loading_mask_view, 23);
    }

    public MeetingRoomInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 24 slots, one for each index read below: the layout tags fill slots 0 to 7 and
        // sViewsWithIds fills slots 8 to 23.
        Object[] bindings = mapBindings(bindingComponent, root, 24, includes, sViewsWithIds);
        this.banner = (BannerView) bindings[12];
        this.btnWrap = (LinearLayout) bindings[17];
        this.fixedView = (LinearLayout) bindings[22];
        this.loadingMaskView = (LoadingMaskView) bindings[23];
        this.mainContainer = (LinearLayout) bindings[11];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that located this view in mapBindings; this is done for each of slots 0
        // to 7 and for no id-mapped view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[9];
        this.roomsList = (NoScrollRecyclerView) bindings[15];
        this.scrollWrap = (ObservableScrollView) bindings[10];
        this.serviceList = (NoScrollRecyclerView) bindings[16];
        this.shareIcon = (ImageView) bindings[21];
        this.siteWrap = (LinearLayout) bindings[14];
        this.siteSelectList = (RecyclerView) bindings[18];
        this.toolbarLayout = (LinearLayout) bindings[19];
        this.toolbarTitle = (TextView) bindings[20];
        this.contentLayout = (LinearLayout) bindings[7];
        this.contentLayout.setTag(null);
        this.star = (StarView) bindings[13];
        this.sundayIndicator = (View) bindings[8];
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets flag 0x2 and schedules the first executeBindings, so the texts are written even if
        // setRoomInfo is never called.
        forceRebind();
    }

    /**
     * ORs bit 0x1 in under the lock, so it joins any pending 0x2 instead of replacing it. It then
     * notifies listeners of the same property id that setVariable matches and schedules a rebind.
     */
    public void setRoomInfo(@Nullable ResourceV5MeetingRoomInfoResponse RoomInfo) {
        this.roomInfo = RoomInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x0001L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ResourceV5MeetingRoomInfoResponse roomInfo = this.roomInfo;
        StringBuilder count = null;
        List<String> imgs = null;
        String remark_num = null;
        String score = null;
        String address = null;
        String name = null;
        String address_tip = null;
        String remarkText = null;
        // 0x3 covers both a new roomInfo (0x1) and a forced rebind (0x2); either one recomputes
        // every value.
        if ((dirtyFlags & 0x0003L) != 0) {


            if (roomInfo != null) {
                // read RoomInfo.name
                name = roomInfo.getName();
                // read RoomInfo.address
                address = roomInfo.getAddress();
                // read RoomInfo.transformImages
                imgs = roomInfo.getTransformImages();
                // read RoomInfo.address_tip
                address_tip = roomInfo.getAddress_tip();
                // read RoomInfo.remark_num
                remark_num = roomInfo.getRemark_num();
                // read RoomInfo.score
                score = roomInfo.getScore();
            }


            // Example: a list of three transformed images gives imgsSize 3 and the count text "3";
            // a null list or a null roomInfo gives "0".
            int imgsSize = 0;

            if (imgs != null) {
                imgsSize = imgs.size();
            }
            count = new StringBuilder();
            count.append(imgsSize);


            // remark_num is appended as given and followed by a fixed suffix, so "12" gives
            // "12条点评"; a null remark_num is appended by StringBuilder as the text null.
            StringBuilder remark = new StringBuilder();
            remark.append(remark_num);
            remark.append("条点评");
            remarkText = remark.toString();
        }
        // Uses the same mask as the block above, which guarantees count is non-null when
        // count.toString() runs.
        if ((dirtyFlags & 0x03L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, count.toString());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, score);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, remarkText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, address);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, address_tip);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags rather than ORing them in, so bit 0x1 is dropped; this changes nothing,
     * because 0x2 alone passes the 0x3 mask.
     */
    public void forceRebind() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            setRoomInfo((ResourceV5MeetingRoomInfoResponse) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
