/*
 * Binds the venue detail layout to one ResourceV5VenuesInfoResponse. setVenuesInfo, or setVariable
 * with id 46, stores the response, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies the response's tip, name, score, summary and address strings, plus two derived labels,
 * into ten text views. Most views are only exposed as public fields for screen code to drive
 * directly, such as the site lists, the morning, afternoon and evening rows, and the toolbar. The
 * constructor calls invalidateAll so the first pass always runs, and the dirty flags are read and
 * cleared under the object lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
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
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.StarView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;

import java.util.List;

public class VenuesInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps layout view IDs to slots 12–42 of the 43-slot bindings array; slots 0–11 come from
        // views that carry binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sundayIndicator, 12);
        viewsWithIds.put(R.id.refresh_layout, 13);
        viewsWithIds.put(R.id.scroll_wrap, 14);
        viewsWithIds.put(R.id.main_container, 15);
        viewsWithIds.put(R.id.toobar_lyt, 16);
        viewsWithIds.put(R.id.banner, 17);
        viewsWithIds.put(R.id.star, 18);
        viewsWithIds.put(R.id.site_wrap, 19);
        viewsWithIds.put(R.id.are_wrap, 20);
        viewsWithIds.put(R.id.site_list, 21);
        viewsWithIds.put(R.id.moroing_layout, 22);
        viewsWithIds.put(R.id.morning_btn, 23);
        viewsWithIds.put(R.id.morning_img, 24);
        viewsWithIds.put(R.id.site_list2, 25);
        viewsWithIds.put(R.id.afternoon_layout, 26);
        viewsWithIds.put(R.id.afternoon_btn, 27);
        viewsWithIds.put(R.id.afternoon_img, 28);
        viewsWithIds.put(R.id.site_list3, 29);
        viewsWithIds.put(R.id.evening_layout, 30);
        viewsWithIds.put(R.id.evening_btn, 31);
        viewsWithIds.put(R.id.evening_img, 32);
        viewsWithIds.put(R.id.site_list4, 33);
        viewsWithIds.put(R.id.info_list, 34);
        viewsWithIds.put(R.id.service_list, 35);
        viewsWithIds.put(R.id.btn_wrap, 36);
        viewsWithIds.put(R.id.site_select_list, 37);
        viewsWithIds.put(R.id.toolbar_layout_custom, 38);
        viewsWithIds.put(R.id.toolbar_title_tv, 39);
        viewsWithIds.put(R.id.share_icon, 40);
        viewsWithIds.put(R.id.ll_fixedView, 41);
        viewsWithIds.put(R.id.loading_mask_view, 42);
    }

    // views
    @NonNull
    public final TextView afternoonBtn;
    @NonNull
    public final ImageView afternoonImg;
    @NonNull
    public final LinearLayout afternoonLayout;
    /**
     * tipText and afternoonTipText are both read from slot 10, so they reference one view;
     * executeBindings writes afternoon_tip through tipText.
     */
    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView afternoonTipText;
    @NonNull
    public final LinearLayout morningLayout;
    @NonNull
    public final BannerView banner;
    @NonNull
    public final LinearLayout btnWrap;
    @NonNull
    public final TextView eveningBtn;
    @NonNull
    public final ImageView eveningImg;
    @NonNull
    public final LinearLayout eveningLayout;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final NoScrollRecyclerView infoList;
    @NonNull
    public final LinearLayout llFixedView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final TextView scoreText;
    @NonNull
    private final TextView commentText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView addressTipText;
    @NonNull
    public final TextView morningBtn;
    @NonNull
    public final ImageView morningImg;
    @NonNull
    public final TextView morningTipText;
    @NonNull
    public final LinearLayout morningLayoutWrap;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final ObservableScrollView scrollWrap;
    @NonNull
    public final NoScrollRecyclerView serviceList;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final LinearLayout sundayIndicator;
    @NonNull
    public final RecyclerView siteList;
    @NonNull
    public final RecyclerView siteList2;
    @NonNull
    public final RecyclerView siteList3;
    @NonNull
    public final RecyclerView siteList4;
    @NonNull
    public final RecyclerView siteSelectList;
    @NonNull
    public final LinearLayout siteWrap;
    @NonNull
    public final StarView star;
    /**
     * Unlike the other views it is nullable, and it is read from slot 12 as a plain View.
     */
    @Nullable
    public final View loadingView;
    @NonNull
    public final FrameLayout toolbarLayout;
    @NonNull
    public final LinearLayout toolbarLayoutCustom;
    @NonNull
    public final TextView toolbarTitle;

    // variables
    @Nullable
    private ResourceV5VenuesInfoResponse venuesInfo;

    /**
     * Bit 0x1 marks a new venuesInfo and bit 0x2 marks an invalidateAll call; starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1L;

    public VenuesInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every read in this constructor indexes this array, so the slot numbers used here and in
        // viewsWithIds must stay in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, includes, viewsWithIds);
        // Views are taken from fixed slots. The public ones are the views that screen code drives
        // directly, such as the site lists in slots 21, 25, 29, 33 and 37.
        this.afternoonBtn = (TextView) bindings[27];
        this.afternoonImg = (ImageView) bindings[28];
        this.afternoonLayout = (LinearLayout) bindings[26];
        this.tipText = (TextView) bindings[10];
        this.afternoonTipText = (TextView) bindings[10];
        // setTag(null) is applied only to views from slots 0–11; views found by ID keep their
        // tags.
        this.tipText.setTag(null);
        this.morningLayout = (LinearLayout) bindings[20];
        this.banner = (BannerView) bindings[17];
        this.btnWrap = (LinearLayout) bindings[36];
        this.eveningBtn = (TextView) bindings[31];
        this.eveningImg = (ImageView) bindings[32];
        this.eveningLayout = (LinearLayout) bindings[30];
        this.remarkText = (TextView) bindings[11];
        this.remarkText.setTag(null);
        this.infoList = (NoScrollRecyclerView) bindings[34];
        this.llFixedView = (LinearLayout) bindings[41];
        this.loadingMaskView = (LoadingMaskView) bindings[42];
        this.mainContainer = (LinearLayout) bindings[15];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        this.scoreText = (TextView) bindings[3];
        this.scoreText.setTag(null);
        this.commentText = (TextView) bindings[4];
        this.commentText.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.addressText = (TextView) bindings[6];
        this.addressText.setTag(null);
        this.addressTipText = (TextView) bindings[7];
        this.addressTipText.setTag(null);
        this.morningBtn = (TextView) bindings[23];
        this.morningImg = (ImageView) bindings[24];
        this.morningTipText = (TextView) bindings[9];
        this.morningTipText.setTag(null);
        this.morningLayoutWrap = (LinearLayout) bindings[22];
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[13];
        this.scrollWrap = (ObservableScrollView) bindings[14];
        this.serviceList = (NoScrollRecyclerView) bindings[35];
        this.shareIcon = (ImageView) bindings[40];
        this.sundayIndicator = (LinearLayout) bindings[8];
        this.sundayIndicator.setTag(null);
        this.siteList = (RecyclerView) bindings[21];
        this.siteList2 = (RecyclerView) bindings[25];
        this.siteList3 = (RecyclerView) bindings[29];
        this.siteList4 = (RecyclerView) bindings[33];
        this.siteSelectList = (RecyclerView) bindings[37];
        this.siteWrap = (LinearLayout) bindings[19];
        this.star = (StarView) bindings[18];
        this.loadingView = (View) bindings[12];
        this.toolbarLayout = (FrameLayout) bindings[16];
        this.toolbarLayoutCustom = (LinearLayout) bindings[38];
        this.toolbarTitle = (TextView) bindings[39];
        // Links this binding to the root; invalidateAll then sets bit 0x2 and schedules the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use, so a bit set by setVenuesInfo
            // on another thread is seen.
            return dirtyFlags != 0;
        }
    }

    public void setVenuesInfo(@Nullable ResourceV5VenuesInfoResponse venuesInfo) {
        // The field is stored before the dirty bit is set, so the pass triggered by requestRebind
        // sees the new value.
        this.venuesInfo = venuesInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 46 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2; any nonzero value in the low two bits makes
            // executeBindings rewrite all ten text views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so this always
        // reports no change.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setVenuesInfo call made
            // during the pass leaves its bit set for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String venuesInfoRemark_num = null;
        String venuesInfoNight_tip = null;
        String venuesInfoAddress = null;
        String venuesInfoSummary = null;
        String venuesInfoAddress_tip = null;
        // Holds the raw List from getTransformImages; only its size is used in this pass.
        List venuesInfoImages = null;
        String venuesInfoMorning_tip = null;
        // Reads the field once into a local, so every getter below works on the same response even
        // if the setter runs again mid-pass.
        ResourceV5VenuesInfoResponse venuesInfo = this.venuesInfo;
        String venuesInfoAfternoon_tip = null;
        String venuesInfoScore = null;
        String venuesInfoName = null;
        String imagesCountText;
        String remarkNumText;
        // When venuesInfo is null, every string stays null and the image list is null, which the
        // size step below treats as zero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (venuesInfo != null) {
                // read venuesInfo.remark_num
                venuesInfoRemark_num = venuesInfo.getRemark_num();
                // read venuesInfo.night_tip
                venuesInfoNight_tip = venuesInfo.getNight_tip();
                // read venuesInfo.address
                venuesInfoAddress = venuesInfo.getAddress();
                // read venuesInfo.summary
                venuesInfoSummary = venuesInfo.getSummary();
                // read venuesInfo.address_tip
                venuesInfoAddress_tip = venuesInfo.getAddress_tip();
                // read venuesInfo.transformImages
                venuesInfoImages = venuesInfo.getTransformImages();
                // read venuesInfo.morning_tip
                venuesInfoMorning_tip = venuesInfo.getMorning_tip();
                // read venuesInfo.afternoon_tip
                venuesInfoAfternoon_tip = venuesInfo.getAfternoon_tip();
                // read venuesInfo.score
                venuesInfoScore = venuesInfo.getScore();
                // read venuesInfo.name
                venuesInfoName = venuesInfo.getName();
            }
            // Concatenation appends a fixed suffix to remark_num; a null remark_num becomes the
            // text null followed by that suffix.
            remarkNumText = venuesInfoRemark_num + "\u6761\u70b9\u8bc4";
            // read venuesInfo.transformImages.size()
            imagesCountText = "" + (venuesInfoImages != null ? venuesInfoImages.size() : 0);
        } else {
            // These nulls are never used, because the write block below is gated by the same 0x3
            // test.
            remarkNumText = null;
            imagesCountText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, venuesInfoAfternoon_tip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, venuesInfoNight_tip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, imagesCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, venuesInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, venuesInfoScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, remarkNumText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, venuesInfoSummary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, venuesInfoAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTipText, venuesInfoAddress_tip);
            // morningTipText, in slot 9, is the only view in the morning row that this pass
            // writes; the buttons and images are left to outside code.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.morningTipText, venuesInfoMorning_tip);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 46 returns false and leaves the binding unchanged; for 46, a value of
        // the wrong type fails the cast with ClassCastException.
        if (46 == variableId) {
            setVenuesInfo((ResourceV5VenuesInfoResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}
