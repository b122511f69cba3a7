/*
 * Fills a grid of shop photo tiles from a list and routes taps on them back to a fragment. Each
 * binding pass copies the dirty bits under a lock and reads list indices 0 to 13 through
 * bounds-checked lookups. It gives each tile its entry's image URL and shows or hides the rows
 * together by whether the list has any entry. Click listeners are built once in the constructor
 * with numeric source ids, and the callback re-reads the fragment and the list at tap time.
 * Changing the fragment therefore needs no redraw. The constructor ends with invalidateAll, which
 * schedules the first pass that attaches listeners and loads images.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Binding for the personal home layout: fourteen photo tiles in four rows, filled from shopImages,
 * plus id-found views handed to the superclass. Each photo click is dispatched through
 * _internalCallbackOnClick(int, View).
 */
public class PersonalHomeBinding3 extends PersonalHomeBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Null, so mapBindings maps no included layouts and resolves every slot within this one view
     * tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 26 view ids to slots 19 through 44 of the binding array. Slots 0 through 18 are taken
     * from the views' binding tags instead, and slot 0 is the root layout. A new id-found view
     * needs both a new entry here and a larger slot count in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 19);
        sViewsWithIds.put(R.id.scroll_wrap, 20);
        sViewsWithIds.put(R.id.header, 21);
        sViewsWithIds.put(R.id.ad_banner, 22);
        sViewsWithIds.put(R.id.top_banner_container, 23);
        sViewsWithIds.put(R.id.toolbar_layout_2, 24);
        sViewsWithIds.put(R.id.toolbar_title_tv_2, 25);
        sViewsWithIds.put(R.id.message_menu_2, 26);
        sViewsWithIds.put(R.id.net_error_tip, 27);
        sViewsWithIds.put(R.id.voucher, 28);
        sViewsWithIds.put(R.id.per_home_voucher, 29);
        sViewsWithIds.put(R.id.scan, 30);
        sViewsWithIds.put(R.id.per_home_scan, 31);
        sViewsWithIds.put(R.id.pay, 32);
        sViewsWithIds.put(R.id.per_home_pay, 33);
        sViewsWithIds.put(R.id.card, 34);
        sViewsWithIds.put(R.id.home_card, 35);
        sViewsWithIds.put(R.id.sys_notice_layout, 36);
        sViewsWithIds.put(R.id.sys_notice_title, 37);
        sViewsWithIds.put(R.id.function_grid_view, 38);
        sViewsWithIds.put(R.id.rush_buy_list, 39);
        sViewsWithIds.put(R.id.floor_wrap, 40);
        sViewsWithIds.put(R.id.toolbar_layout, 41);
        sViewsWithIds.put(R.id.toolbar_title_tv, 42);
        sViewsWithIds.put(R.id.message_menu, 43);
        sViewsWithIds.put(R.id.loading_mask_view, 44);
    }

    /**
     * Slot 0 of the binding array. It is kept here rather than passed to the superclass, and its
     * tag is cleared like the tiles' tags.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x4, set by invalidateAll, makes a pass reattach all fourteen click listeners and reload
     * the tiles. Bit 0x1 also triggers the reload (mask 0x5) but not the listeners (mask 0x4). Bit
     * 0x2 comes from setPersonalHome, and no block in executeBindings tests it, because the
     * fragment is read only when a tile is tapped. The initial -1 has every bit set until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    /**
     * One listener per tile, each forwarding to _internalCallbackOnClick with its own source id
     * from 1 to 14. They are final and built in the constructor, so every pass reattaches the same
     * objects.
     */
    @Nullable
    private final View.OnClickListener callbackListener9;
    @Nullable
    private final View.OnClickListener callbackListener13;
    @Nullable
    private final View.OnClickListener callbackListener8;
    @Nullable
    private final View.OnClickListener callbackListener14;
    @Nullable
    private final View.OnClickListener callbackListener7;
    @Nullable
    private final View.OnClickListener callbackListener11;
    @Nullable
    private final View.OnClickListener callbackListener12;
    @Nullable
    private final View.OnClickListener callbackListener10;
    @Nullable
    private final View.OnClickListener callbackListener2;
    @Nullable
    private final View.OnClickListener callbackListener1;
    @Nullable
    private final View.OnClickListener callbackListener6;
    @Nullable
    private final View.OnClickListener callbackListener5;
    @Nullable
    private final View.OnClickListener callbackListener4;
    @Nullable
    private final View.OnClickListener callbackListener3;

    /**
     * Builds the binding array inside the argument of this(...), because the superclass
     * constructor needs the found views and no statement may come before a this or super call. The
     * 45 slots cover indices 0 through 44.
     */
    public PersonalHomeBinding3(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    /**
     * Hands the found views to the superclass in its parameter order, including the id-found
     * banner, grid, recycler list, refresh layout and scroll view. Two parameters receive null
     * instead of a view.
     */
    private PersonalHomeBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConvenientBanner) bindings[22], (RelativeLayout) bindings[34], (LinearLayout) bindings[40], (NoScrollGridView) bindings[38], (FrameLayout) bindings[21], (ImageView) bindings[35], (LoadingMaskView) bindings[44], null, (ImageView) bindings[43], (ImageView) bindings[26], (RelativeLayout) bindings[27], (RelativeLayout) bindings[32], (ImageView) bindings[33], (ImageView) bindings[31], (ImageView) bindings[29], (VpSwipeRefreshLayout) bindings[19], (NoScrollRecyclerView) bindings[39], (RelativeLayout) bindings[30], (ScrollView) bindings[20], (ImageView) bindings[2], (ImageView) bindings[13], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (LinearLayout) bindings[1], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[14], (LinearLayout) bindings[36], (TextView) bindings[37], null, (RelativeLayout) bindings[41], (RelativeLayout) bindings[24], (TextView) bindings[42], (TextView) bindings[25], (LinearLayout) bindings[23], (RelativeLayout) bindings[28]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Clearing the tags removes the binding markers mapBindings used to find the tiles and
        // rows. The id-found views keep theirs.
        photoFirst.setTag(null);
        photoSecond.setTag(null);
        photoThird.setTag(null);
        photoFourth.setTag(null);
        photoFifth.setTag(null);
        photoSixth.setTag(null);
        photoSeventh.setTag(null);
        photoEighth.setTag(null);
        photoNinth.setTag(null);
        photoTenth.setTag(null);
        photoEleventh.setTag(null);
        photoTwelfth.setTag(null);
        photoThirteenth.setTag(null);
        photoFourteenth.setTag(null);
        rowOne.setTag(null);
        rowTwo.setTag(null);
        rowThree.setTag(null);
        rowFour.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Each source id is its list index plus one: listener 1 goes to photoFirst and opens item
        // 0, and listener 10 goes to photoSecond and opens item 9. Changing a pairing means
        // changing the matching case in _internalCallbackOnClick and the tile's image source in
        // executeBindings together. Otherwise a tile would show one entry and open another.
        callbackListener9 = new android.databinding.generated.callback.OnClickListener(this, 9);
        callbackListener13 = new android.databinding.generated.callback.OnClickListener(this, 13);
        callbackListener8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        callbackListener14 = new android.databinding.generated.callback.OnClickListener(this, 14);
        callbackListener7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        callbackListener11 = new android.databinding.generated.callback.OnClickListener(this, 11);
        callbackListener12 = new android.databinding.generated.callback.OnClickListener(this, 12);
        callbackListener10 = new android.databinding.generated.callback.OnClickListener(this, 10);
        callbackListener2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        callbackListener1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        callbackListener6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        callbackListener5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        callbackListener4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        callbackListener3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Replaces the bits with 0x4 and schedules the first pass. That pass attaches the fourteen
        // listeners created above and loads every tile from whatever list is set by then.
        invalidateAll();
    }

    /**
     * Image URLs and row visibility are recomputed only when bit 0x1 or 0x4 is set, and listeners
     * are reattached only under 0x4. A pass that has only bit 0x2 set therefore changes no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a bit set while the pass runs stays in the field for the
        // next pass instead of being erased when the work ends.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every item and URL local starts null and the visibility starts at 0, which equals
        // View.VISIBLE. Each one is overwritten inside the 0x5 block before any view write uses
        // it.
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem0 = null;
        // Reads the list field once into a local, so every lookup and the size check in this pass
        // use the same list object.
        java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem5 = null;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem4 = null;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem10 = null;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem9 = null;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem3 = null;
        cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
        int rowFirstVisibility = 0;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem11 = null;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem8 = null;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem2 = null;
        int shopImagesSize = 0;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem12 = null;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem7 = null;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem1 = null;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem13 = null;
        cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem6 = null;
        java.lang.String photoFirstPhotoUrl = null;
        java.lang.String photoSecondPhotoUrl = null;
        java.lang.String photoThirdPhotoUrl = null;
        java.lang.String photoFourthPhotoUrl = null;
        java.lang.String photoFifthPhotoUrl = null;
        java.lang.String photoSixthPhotoUrl = null;
        java.lang.String photoSeventhPhotoUrl = null;
        java.lang.String photoEighthPhotoUrl = null;
        java.lang.String photoNinthPhotoUrl = null;
        java.lang.String photoTenthPhotoUrl = null;
        java.lang.String photoEleventhPhotoUrl = null;
        java.lang.String photoTwelfthPhotoUrl = null;
        java.lang.String photoThirteenthPhotoUrl = null;
        java.lang.String photoFourteenthPhotoUrl = null;

        // When the list is null nothing is read. The size stays 0 and every URL stays null, so the
        // rows are hidden and each tile is given a null URL.
        if ((dirtyFlags & 0x5L) != 0) {
            // getFromList returns null for an index outside the list, so a short list raises no
            // index error. With five entries, indices 5 through 13 yield null, and those tiles'
            // URLs stay null. A null entry inside the list has the same effect.
            if (shopImages != null) {
                // read shopImages.size()
                shopImagesSize = shopImages.size();
                // read shopImages[0]
                shopImagesItem0 = getFromList(shopImages, 0);
                // read shopImages[5]
                shopImagesItem5 = getFromList(shopImages, 5);
                // read shopImages[4]
                shopImagesItem4 = getFromList(shopImages, 4);
                // read shopImages[10]
                shopImagesItem10 = getFromList(shopImages, 10);
                // read shopImages[9]
                shopImagesItem9 = getFromList(shopImages, 9);
                // read shopImages[3]
                shopImagesItem3 = getFromList(shopImages, 3);
                // read shopImages[11]
                shopImagesItem11 = getFromList(shopImages, 11);
                // read shopImages[8]
                shopImagesItem8 = getFromList(shopImages, 8);
                // read shopImages[2]
                shopImagesItem2 = getFromList(shopImages, 2);
                // read shopImages[12]
                shopImagesItem12 = getFromList(shopImages, 12);
                // read shopImages[7]
                shopImagesItem7 = getFromList(shopImages, 7);
                // read shopImages[1]
                shopImagesItem1 = getFromList(shopImages, 1);
                // read shopImages[13]
                shopImagesItem13 = getFromList(shopImages, 13);
                // read shopImages[6]
                shopImagesItem6 = getFromList(shopImages, 6);
            }


            // read shopImages.size() > 0
            boolean shopImagesSizeGt0 = shopImagesSize > 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (shopImagesSizeGt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Size zero, from an empty or null list, gives GONE, and any entry gives VISIBLE. The
            // one value is applied to all four rows, so a single entry shows every row even though
            // thirteen tiles get a null URL.
            if ((dirtyFlags & 0x5L) != 0) {
                // read shopImages.size() > 0 ? View.VISIBLE : View.GONE
                rowFirstVisibility = (shopImagesSizeGt0) ? View.VISIBLE : View.GONE;
            }

            // Entries are not assigned in tile-name order. Item 0 feeds photoFirst, items 1 to 8
            // feed photoSeventh through photoFourteenth, and items 9 to 13 feed photoSecond
            // through photoSixth. Example: with ten entries, item 9 goes to photoSecond, while
            // photoThird to photoSixth keep null URLs.
            if (shopImagesItem0 != null) {
                // read shopImages.get(0).img
                photoFirstPhotoUrl = shopImagesItem0.getImg();
            }
            if (shopImagesItem5 != null) {
                // read shopImages.get(5).img
                photoEleventhPhotoUrl = shopImagesItem5.getImg();
            }
            if (shopImagesItem4 != null) {
                // read shopImages.get(4).img
                photoTenthPhotoUrl = shopImagesItem4.getImg();
            }
            if (shopImagesItem10 != null) {
                // read shopImages.get(10).img
                photoThirdPhotoUrl = shopImagesItem10.getImg();
            }
            if (shopImagesItem9 != null) {
                // read shopImages.get(9).img
                photoSecondPhotoUrl = shopImagesItem9.getImg();
            }
            if (shopImagesItem3 != null) {
                // read shopImages.get(3).img
                photoNinthPhotoUrl = shopImagesItem3.getImg();
            }
            if (shopImagesItem11 != null) {
                // read shopImages.get(11).img
                photoFourthPhotoUrl = shopImagesItem11.getImg();
            }
            if (shopImagesItem8 != null) {
                // read shopImages.get(8).img
                photoFourteenthPhotoUrl = shopImagesItem8.getImg();
            }
            if (shopImagesItem2 != null) {
                // read shopImages.get(2).img
                photoEighthPhotoUrl = shopImagesItem2.getImg();
            }
            if (shopImagesItem12 != null) {
                // read shopImages.get(12).img
                photoFifthPhotoUrl = shopImagesItem12.getImg();
            }
            if (shopImagesItem7 != null) {
                // read shopImages.get(7).img
                photoThirteenthPhotoUrl = shopImagesItem7.getImg();
            }
            if (shopImagesItem1 != null) {
                // read shopImages.get(1).img
                photoSeventhPhotoUrl = shopImagesItem1.getImg();
            }
            if (shopImagesItem13 != null) {
                // read shopImages.get(13).img
                photoSixthPhotoUrl = shopImagesItem13.getImg();
            }
            if (shopImagesItem6 != null) {
                // read shopImages.get(6).img
                photoTwelfthPhotoUrl = shopImagesItem6.getImg();
            }
        }
        // Only bit 0x4 reattaches listeners. Bit 0x1 alone refreshes images and rows without
        // touching them.
        if ((dirtyFlags & 0x4L) != 0) {
            // Each tile gets the listener whose source id is its list index plus one, matching the
            // image assignment above. For example, photoSecond shows item 9 and carries listener
            // 10, whose case opens item 9.
            this.photoFirst.setOnClickListener(callbackListener1);
            this.photoSecond.setOnClickListener(callbackListener10);
            this.photoThird.setOnClickListener(callbackListener11);
            this.photoFourth.setOnClickListener(callbackListener12);
            this.photoFifth.setOnClickListener(callbackListener13);
            this.photoSixth.setOnClickListener(callbackListener14);
            this.photoSeventh.setOnClickListener(callbackListener2);
            this.photoEighth.setOnClickListener(callbackListener3);
            this.photoNinth.setOnClickListener(callbackListener4);
            this.photoTenth.setOnClickListener(callbackListener5);
            this.photoEleventh.setOnClickListener(callbackListener6);
            this.photoTwelfth.setOnClickListener(callbackListener7);
            this.photoThirteenth.setOnClickListener(callbackListener8);
            this.photoFourteenth.setOnClickListener(callbackListener9);
        }
        // Every tile is passed its URL on each refresh, including null for tiles without an entry.
        // When the list shrinks, tiles that had an entry before are still passed a value instead
        // of being skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoFirst, photoFirstPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoSecond, photoSecondPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoThird, photoThirdPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoFourth, photoFourthPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoFifth, photoFifthPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoSixth, photoSixthPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoSeventh, photoSeventhPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoEighth, photoEighthPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoNinth, photoNinthPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoTenth, photoTenthPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoEleventh, photoEleventhPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoTwelfth, photoTwelfthPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoThirteenth, photoThirteenthPhotoUrl);
            cn.telvobex.support.component.ViewBindings.loadImage(this.photoFourteenth, photoFourteenthPhotoUrl);
            // The four rows share one visibility value. They are shown together when the list has
            // at least one entry and all set to GONE when it has none.
            this.rowOne.setVisibility(rowFirstVisibility);
            this.rowTwo.setVisibility(rowFirstVisibility);
            this.rowThree.setVisibility(rowFirstVisibility);
            this.rowFour.setVisibility(rowFirstVisibility);
        }
    }

    /**
     * Picks the case by source id and does nothing for an id without a case. Each case re-reads
     * mPersonalHome and mShopImages at tap time, so it uses the current values even if no pass has
     * run since they changed. It does nothing when either is null or when the list is too short
     * for that tile's index, and otherwise calls openShopWebView with the entry's URL.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source id 14 belongs to photoSixth and reads item 13. With thirteen entries or
            // fewer, getFromList gives null and the tap is ignored.
            case 14: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem13 = getFromList(shopImages, 13);
                    boolean shopImagesItem13ShopImagesItemNull = (shopImagesItem13 != null);
                    if (shopImagesItem13ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem13) != null) ? shopImagesItem13.getUrl() : (null));
                    }
                }
                break;
            }
            // Source id 8 belongs to photoThirteenth and opens item 7.
            case 8: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem7 = getFromList(shopImages, 7);
                    boolean shopImagesItem7ShopImagesItemNull = (shopImagesItem7 != null);
                    if (shopImagesItem7ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem7) != null) ? shopImagesItem7.getUrl() : (null));
                    }
                }
                break;
            }
            case 13: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem12 = getFromList(shopImages, 12);
                    boolean shopImagesItem12ShopImagesItemNull = (shopImagesItem12 != null);
                    if (shopImagesItem12ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem12) != null) ? shopImagesItem12.getUrl() : (null));
                    }
                }
                break;
            }
            case 9: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem8 = getFromList(shopImages, 8);
                    boolean shopImagesItem8ShopImagesItemNull = (shopImagesItem8 != null);
                    if (shopImagesItem8ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem8) != null) ? shopImagesItem8.getUrl() : (null));
                    }
                }
                break;
            }
            case 5: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem4 = getFromList(shopImages, 4);
                    boolean shopImagesItem4ShopImagesItemNull = (shopImagesItem4 != null);
                    if (shopImagesItem4ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem4) != null) ? shopImagesItem4.getUrl() : (null));
                    }
                }
                break;
            }
            case 7: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem6 = getFromList(shopImages, 6);
                    boolean shopImagesItem6ShopImagesItemNull = (shopImagesItem6 != null);
                    if (shopImagesItem6ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem6) != null) ? shopImagesItem6.getUrl() : (null));
                    }
                }
                break;
            }
            case 12: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem11 = getFromList(shopImages, 11);
                    boolean shopImagesItem11ShopImagesItemNull = (shopImagesItem11 != null);
                    if (shopImagesItem11ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem11) != null) ? shopImagesItem11.getUrl() : (null));
                    }
                }
                break;
            }
            case 6: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem5 = getFromList(shopImages, 5);
                    boolean shopImagesItem5ShopImagesItemNull = (shopImagesItem5 != null);
                    if (shopImagesItem5ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem5) != null) ? shopImagesItem5.getUrl() : (null));
                    }
                }
                break;
            }
            case 11: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem10 = getFromList(shopImages, 10);
                    boolean shopImagesItem10ShopImagesItemNull = (shopImagesItem10 != null);
                    if (shopImagesItem10ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem10) != null) ? shopImagesItem10.getUrl() : (null));
                    }
                }
                break;
            }
            case 10: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem9 = getFromList(shopImages, 9);
                    boolean shopImagesItem9ShopImagesItemNull = (shopImagesItem9 != null);
                    if (shopImagesItem9ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem9) != null) ? shopImagesItem9.getUrl() : (null));
                    }
                }
                break;
            }
            // Source id 1 belongs to photoFirst and opens item 0. An empty list makes getFromList
            // return null, so the tap is ignored.
            case 1: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem0 = getFromList(shopImages, 0);
                    boolean shopImagesItem0ShopImagesItemNull = (shopImagesItem0 != null);
                    if (shopImagesItem0ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem0) != null) ? shopImagesItem0.getUrl() : (null));
                    }
                }
                break;
            }
            case 2: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem1 = getFromList(shopImages, 1);
                    boolean shopImagesItem1ShopImagesItemNull = (shopImagesItem1 != null);
                    if (shopImagesItem1ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem1) != null) ? shopImagesItem1.getUrl() : (null));
                    }
                }
                break;
            }
            case 3: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem2 = getFromList(shopImages, 2);
                    boolean shopImagesItem2ShopImagesItemNull = (shopImagesItem2 != null);
                    if (shopImagesItem2ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem2) != null) ? shopImagesItem2.getUrl() : (null));
                    }
                }
                break;
            }
            case 4: {
                final cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome = this.mPersonalHome;
                final java.util.List<cn.telvobex.feparks.model.vo.ShopImageVO> shopImages = this.mShopImages;
                boolean personalHomeShopImages = (personalHome != null) && (shopImages != null);
                if (personalHomeShopImages) {
                    final cn.telvobex.feparks.model.vo.ShopImageVO shopImagesItem3 = getFromList(shopImages, 3);
                    boolean shopImagesItem3ShopImagesItemNull = (shopImagesItem3 != null);
                    if (shopImagesItem3ShopImagesItemNull) {
                        personalHome.openShopWebView(((shopImagesItem3) != null) ? shopImagesItem3.getUrl() : (null));
                    }
                }
                break;
            }
        }
    }

    /**
     * Stores the fragment and marks bit 0x2. Since executeBindings binds nothing under that bit,
     * the new fragment matters only to later taps, which read the field directly.
     */
    @Override
    public void setPersonalHome(@Nullable cn.telvobex.feparks.function.personalhome.PersonalHomeFragment personalHome) {
        this.mPersonalHome = personalHome;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        // Announces the change under id 19, the same id setVariable accepts, to listeners
        // registered on this binding. The requestRebind that follows then schedules a pass.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * True while any dirty bit is set, including 0x2 from setPersonalHome, even though a pass with
     * only that bit updates no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any pending bits instead of OR-ing into them. Bit 0x4 alone reruns both the
     * listener block and the image and row block, which covers the work of the other bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * Always false, so a field-change notification never marks anything dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 19 is accepted; it is routed through setPersonalHome and returns true, and
     * any other id returns false. A non-null value that is not a PersonalHomeFragment fails the
     * cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setPersonalHome((cn.telvobex.feparks.function.personalhome.PersonalHomeFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
