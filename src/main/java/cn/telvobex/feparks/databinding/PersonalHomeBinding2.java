/*
 * Binds a personal-home screen of 47 mapped view slots to a PersonalHomeFragment and a list of
 * ShopImageVO entries. It shows up to fourteen shop images in four rows, and when a photo is
 * tapped it asks the fragment to open that entry's URL. The constructor puts the inflated views
 * into array slots, hands most of them to the superclass, creates fourteen numbered click
 * listeners that all report back to this object, and schedules a first full bind. Setters and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * snapshots and clears those bits, then loads image URLs, attaches listeners and sets row
 * visibility depending on which bits were set. Tap handling reads the current fragment and list
 * when the tap happens, not values captured at bind time.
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
import cn.telvobex.feparks.function.personalhome.PersonalHomeFragment;
import cn.telvobex.feparks.model.vo.ShopImageVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.List;

/**
 * Implements the callback listener interface, so each numbered OnClickListener built in the
 * constructor routes its click to _internalCallbackOnClick on this object, carrying its own
 * number.
 */
public class PersonalHomeBinding2 extends PersonalHomeBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot in the bindings array where mapBindings stores that view.
     * Slots 19 to 46 come from this table, while slots 0 to 18 hold the root, the fourteen photos
     * and the four rows.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 19);
        sViewsWithIds.put(R.id.scroll_wrap, 20);
        sViewsWithIds.put(R.id.main_container, 21);
        sViewsWithIds.put(R.id.header, 22);
        sViewsWithIds.put(R.id.ad_banner, 23);
        sViewsWithIds.put(R.id.top_banner_container, 24);
        sViewsWithIds.put(R.id.toolbar_layout_2, 25);
        sViewsWithIds.put(R.id.toolbar_title_tv_2, 26);
        sViewsWithIds.put(R.id.message_menu_2, 27);
        sViewsWithIds.put(R.id.net_error_tip, 28);
        sViewsWithIds.put(R.id.voucher, 29);
        sViewsWithIds.put(R.id.per_home_voucher, 30);
        sViewsWithIds.put(R.id.scan, 31);
        sViewsWithIds.put(R.id.per_home_scan, 32);
        sViewsWithIds.put(R.id.pay, 33);
        sViewsWithIds.put(R.id.per_home_pay, 34);
        sViewsWithIds.put(R.id.card, 35);
        sViewsWithIds.put(R.id.home_card, 36);
        sViewsWithIds.put(R.id.sys_notice_layout, 37);
        sViewsWithIds.put(R.id.sys_notice_title, 38);
        sViewsWithIds.put(R.id.function_grid_view, 39);
        sViewsWithIds.put(R.id.rush_buy_list, 40);
        sViewsWithIds.put(R.id.floor_wrap, 41);
        sViewsWithIds.put(R.id.toolbar_layout, 42);
        sViewsWithIds.put(R.id.toolbar_title_tv, 43);
        sViewsWithIds.put(R.id.message_menu, 44);
        sViewsWithIds.put(R.id.toolbar_divider, 45);
        sViewsWithIds.put(R.id.loading_mask_view, 46);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback13;
    /**
     * Each listener is built once in the constructor and never replaced. The number it was built
     * with is the position later passed to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;
    @Nullable
    private final android.view.View.OnClickListener clickCallback14;
    @Nullable
    private final android.view.View.OnClickListener clickCallback11;
    @Nullable
    private final android.view.View.OnClickListener clickCallback12;
    @Nullable
    private final android.view.View.OnClickListener clickCallback9;
    @Nullable
    private final android.view.View.OnClickListener clickCallback10;
    @Nullable
    private final android.view.View.OnClickListener clickCallback7;
    @Nullable
    private final android.view.View.OnClickListener clickCallback6;
    @Nullable
    private final android.view.View.OnClickListener clickCallback8;
    @Nullable
    private final android.view.View.OnClickListener clickCallback5;
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;
    @Nullable
    private final android.view.View.OnClickListener clickCallback4;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PersonalHomeBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the size of the bindings array, slots 0 to 46, which matches the largest index 46
        // in sViewsWithIds. An id given a slot beyond 46 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private PersonalHomeBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange always returning
        // false. The casts must stay in the superclass constructor's parameter order, and each
        // index must match the slot mapBindings filled; otherwise a ClassCastException or a
        // wrongly assigned view results.
        super(bindingComponent, root, 0
                , (ConvenientBanner) bindings[23]
                , (RelativeLayout) bindings[35]
                , (LinearLayout) bindings[41]
                , (NoScrollGridView) bindings[39]
                , (FrameLayout) bindings[22]
                , (ImageView) bindings[36]
                , (LoadingMaskView) bindings[46]
                , (LinearLayout) bindings[21]
                , (ImageView) bindings[44]
                , (ImageView) bindings[27]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[33]
                , (ImageView) bindings[34]
                , (ImageView) bindings[32]
                , (ImageView) bindings[30]
                , (VpSwipeRefreshLayout) bindings[19]
                , (NoScrollRecyclerView) bindings[40]
                , (RelativeLayout) bindings[31]
                , (ScrollView) bindings[20]
                , (ImageView) bindings[2]
                , (ImageView) bindings[13]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[37]
                , (TextView) bindings[38]
                , (View) bindings[45]
                , (RelativeLayout) bindings[42]
                , (RelativeLayout) bindings[25]
                , (TextView) bindings[43]
                , (TextView) bindings[26]
                , (LinearLayout) bindings[24]
                , (RelativeLayout) bindings[29]
        );
        // Slot 0 is the layout root, kept in this class instead of being passed to the superclass.
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root and these eighteen photo and row views are the slots not listed in
        // sViewsWithIds, and their tags are reset to null once mapBindings has placed them.
        this.rootLayout.setTag(null);
        this.photoFirst.setTag(null);
        this.photoSecond.setTag(null);
        this.photoThird.setTag(null);
        this.photoFourth.setTag(null);
        this.photoFifth.setTag(null);
        this.photoSixth.setTag(null);
        this.photoSeventh.setTag(null);
        this.photoEighth.setTag(null);
        this.photoNinth.setTag(null);
        this.photoTenth.setTag(null);
        this.photoEleventh.setTag(null);
        this.photoTwelfth.setTag(null);
        this.photoThirteenth.setTag(null);
        this.photoFourteenth.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        // setRootTag ties the root view to this binding, so the binding can later be found from
        // the root.
        setRootTag(root);
        // listeners
        clickCallback13 = new android.databinding.generated.callback.OnClickListener(this, 13);
        // Callback numbers 1 to 14 are the case labels in _internalCallbackOnClick. Which photo
        // receives which number is decided in executeBindings, not by the field order here.
        clickCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        clickCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        clickCallback14 = new android.databinding.generated.callback.OnClickListener(this, 14);
        clickCallback11 = new android.databinding.generated.callback.OnClickListener(this, 11);
        clickCallback12 = new android.databinding.generated.callback.OnClickListener(this, 12);
        clickCallback9 = new android.databinding.generated.callback.OnClickListener(this, 9);
        clickCallback10 = new android.databinding.generated.callback.OnClickListener(this, 10);
        clickCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        clickCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        clickCallback8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        clickCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        clickCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        clickCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // invalidateAll replaces the initial all-ones flags with bit 0x4 alone and requests the
        // first bind. That bind attaches these listeners, loads the images and sets row
        // visibility.
        invalidateAll();
    }

    /**
     * Runs when any photo is tapped. Image and link always come from the same entry: photoSecond,
     * for example, gets callback 10 and shows shopImages[9], so tapping it reads entry 9 and
     * passes its URL on. Nothing happens unless the fragment, the list and the entry are all
     * non-null, so a tap before setPersonalHome, with no list, or on a photo past the end of the
     * list is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int position, View v) {
        // localize variables for thread safety
        PersonalHomeFragment personalHome = mPersonalHome;
        List<ShopImageVO> shopImages = mShopImages;

        // callback n opens the shop image at list index n - 1
        switch (position) {
            // Cases 1 to 14 differ only in the list index they read, which runs from 0 to 13.
            case 1: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        // getFromList returns null instead of throwing for an index at or past the
                        // size. With a 5-entry list, a tap on callback 6 or higher finds no entry
                        // and does nothing.
                        ShopImageVO shopImage = getFromList(shopImages, 0);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            // The value passed on is the entry's getUrl, while executeBindings
                            // displays its getImg. The picture shown and the link opened therefore
                            // come from the same entry but from different properties.
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 2: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 1);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 3: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 2);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 4: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 3);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 5: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 4);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 6: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 5);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 7: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 6);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 8: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 7);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 9: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 8);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 10: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 9);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 11: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 10);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 12: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 11);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 13: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        ShopImageVO shopImage = getFromList(shopImages, 12);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
            case 14: {
                boolean mShopImagesJavaLangObjectNull = false;
                boolean personalHomeJavaLangObjectNull = false;
                personalHomeJavaLangObjectNull = (personalHome) != (null);
                if ((personalHomeJavaLangObjectNull) == (true)) {
                    mShopImagesJavaLangObjectNull = (shopImages) != (null);
                    if ((mShopImagesJavaLangObjectNull) == (true)) {
                        // Callback 14 reads index 13, the last of the fourteen entries shown.
                        // Entries from index 14 onward are never displayed or opened.
                        ShopImageVO shopImage = getFromList(shopImages, 13);
                        mShopImagesJavaLangObjectNull = (shopImage) != (null);
                        if ((mShopImagesJavaLangObjectNull) == (true)) {
                            personalHome.openShopWebView(shopImage.getUrl());
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Stores the fragment that receives taps and marks bit 0x2. executeBindings never tests 0x2 on
     * its own, so a new fragment leads to a pass that reloads nothing. Taps still reach it because
     * _internalCallbackOnClick reads mPersonalHome at tap time.
     */
    @Override
    public void setPersonalHome(@Nullable PersonalHomeFragment personalHome) {
        this.mPersonalHome = personalHome;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 19 is the same variable id that setVariable accepts, so listeners for property 19 are
        // told of the change.
        notifyPropertyChanged(19);
        // requestRebind schedules a later executeBindings instead of running it at once, so
        // several setter calls before that pass are applied together.
        super.requestRebind();
    }

    /**
     * No observable objects are registered, since the superclass was given 0 local fields. There
     * is never a field change to act on, so false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies all pending changes in one pass. It reads the fragment and list once, works out
     * fourteen image URLs and one visibility value, then pushes them to the views. Which groups of
     * views are touched depends on the bits in the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the same lock the setters use. A setter that runs
            // during this pass therefore sets its bit again for the next pass, and the change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the list is null: size 0 leads to GONE rows, and every image
        // URL stays null.
        int shopImagesJavaUtilListSize = 0;
        int shopImagesVisibility = 0;
        ShopImageVO shopImagesGet0 = null;
        ShopImageVO shopImagesGet1 = null;
        ShopImageVO shopImagesGet2 = null;
        ShopImageVO shopImagesGet3 = null;
        ShopImageVO shopImagesGet4 = null;
        ShopImageVO shopImagesGet5 = null;
        ShopImageVO shopImagesGet6 = null;
        ShopImageVO shopImagesGet7 = null;
        ShopImageVO shopImagesGet8 = null;
        ShopImageVO shopImagesGet9 = null;
        ShopImageVO shopImagesGet10 = null;
        ShopImageVO shopImagesGet11 = null;
        ShopImageVO shopImagesGet12 = null;
        ShopImageVO shopImagesGet13 = null;
        String shopImagesGet0Img = null;
        String shopImagesGet1Img = null;
        String shopImagesGet2Img = null;
        String shopImagesGet3Img = null;
        String shopImagesGet4Img = null;
        String shopImagesGet5Img = null;
        String shopImagesGet6Img = null;
        String shopImagesGet7Img = null;
        String shopImagesGet8Img = null;
        String shopImagesGet9Img = null;
        String shopImagesGet10Img = null;
        String shopImagesGet11Img = null;
        String shopImagesGet12Img = null;
        String shopImagesGet13Img = null;

        // localize variables for thread safety
        List<ShopImageVO> shopImages = mShopImages;
        PersonalHomeFragment personalHome = mPersonalHome;

        // Mask 0x5 covers bit 0x1 and the invalidate bit 0x4. Image data is therefore recomputed
        // on the first bind, after every invalidateAll, and whenever bit 0x1 has been set.
        if ((dirtyFlags & 0x5L) != 0) {
            if (shopImages != null) {
                shopImagesJavaUtilListSize = shopImages.size();
                // Indices 0 to 13 are fetched in no particular order. getFromList gives null for
                // any index at or past the size, so a list of 3 yields entries 0 to 2 and null for
                // the other eleven.
                shopImagesGet0 = getFromList(shopImages, 0);
                shopImagesGet5 = getFromList(shopImages, 5);
                shopImagesGet4 = getFromList(shopImages, 4);
                shopImagesGet10 = getFromList(shopImages, 10);
                shopImagesGet9 = getFromList(shopImages, 9);
                shopImagesGet3 = getFromList(shopImages, 3);
                shopImagesGet11 = getFromList(shopImages, 11);
                shopImagesGet8 = getFromList(shopImages, 8);
                shopImagesGet2 = getFromList(shopImages, 2);
                shopImagesGet12 = getFromList(shopImages, 12);
                shopImagesGet7 = getFromList(shopImages, 7);
                shopImagesGet1 = getFromList(shopImages, 1);
                shopImagesGet13 = getFromList(shopImages, 13);
                shopImagesGet6 = getFromList(shopImages, 6);
            }

            // shopImages.size() > 0
            boolean shopImagesJavaUtilListSizeInt0 = (shopImagesJavaUtilListSize) > (0);
            if ((dirtyFlags & 0x5L) != 0) {
                if (shopImagesJavaUtilListSizeInt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // A missing entry gives a null URL here instead of a NullPointerException, and
            // loadImage receives that null for its photo.
            shopImagesGet0Img = shopImagesGet0 != null ? shopImagesGet0.getImg() : null;
            shopImagesGet5Img = shopImagesGet5 != null ? shopImagesGet5.getImg() : null;
            shopImagesGet4Img = shopImagesGet4 != null ? shopImagesGet4.getImg() : null;
            shopImagesGet10Img = shopImagesGet10 != null ? shopImagesGet10.getImg() : null;
            shopImagesGet9Img = shopImagesGet9 != null ? shopImagesGet9.getImg() : null;
            shopImagesGet3Img = shopImagesGet3 != null ? shopImagesGet3.getImg() : null;
            shopImagesGet11Img = shopImagesGet11 != null ? shopImagesGet11.getImg() : null;
            shopImagesGet8Img = shopImagesGet8 != null ? shopImagesGet8.getImg() : null;
            shopImagesGet2Img = shopImagesGet2 != null ? shopImagesGet2.getImg() : null;
            shopImagesGet12Img = shopImagesGet12 != null ? shopImagesGet12.getImg() : null;
            shopImagesGet7Img = shopImagesGet7 != null ? shopImagesGet7.getImg() : null;
            shopImagesGet1Img = shopImagesGet1 != null ? shopImagesGet1.getImg() : null;
            shopImagesGet13Img = shopImagesGet13 != null ? shopImagesGet13.getImg() : null;
            shopImagesGet6Img = shopImagesGet6 != null ? shopImagesGet6.getImg() : null;

            // shopImages.size() > 0 ? View.VISIBLE : View.GONE
            shopImagesVisibility = shopImagesJavaUtilListSizeInt0 ? View.VISIBLE : View.GONE;
        }

        // Listeners are attached only when bit 0x4 is set, that is, on the first bind and after
        // invalidateAll, because the callback objects are final and never change. Passes caused
        // only by bit 0x1 or 0x2 leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            // Photos are paired with callbacks out of numeric order: photoFirst gets 1,
            // photoSecond to photoSixth get 10 to 14, and photoSeventh to photoFourteenth get 2 to
            // 9. Each pairing agrees with the image assignment below, because callback n goes with
            // shopImages[n - 1].
            this.photoFirst.setOnClickListener(clickCallback1);
            this.photoSecond.setOnClickListener(clickCallback10);
            this.photoThird.setOnClickListener(clickCallback11);
            this.photoFourth.setOnClickListener(clickCallback12);
            this.photoFifth.setOnClickListener(clickCallback13);
            this.photoSixth.setOnClickListener(clickCallback14);
            this.photoSeventh.setOnClickListener(clickCallback2);
            this.photoEighth.setOnClickListener(clickCallback3);
            this.photoNinth.setOnClickListener(clickCallback4);
            this.photoTenth.setOnClickListener(clickCallback5);
            this.photoEleventh.setOnClickListener(clickCallback6);
            this.photoTwelfth.setOnClickListener(clickCallback7);
            this.photoThirteenth.setOnClickListener(clickCallback8);
            this.photoFourteenth.setOnClickListener(clickCallback9);
        }
        // Runs on the same 0x5 mask as the data step above. The URLs and visibility used here are
        // therefore always the freshly computed ones, never the initial defaults left over from a
        // skipped step.
        if ((dirtyFlags & 0x5L) != 0) {
            // Image assignments follow the same pattern as the listeners: photoFirst shows entry
            // 0, photoSecond to photoSixth show entries 9 to 13, and photoSeventh to
            // photoFourteenth show entries 1 to 8.
            ViewBindings.loadImage(this.photoFirst, shopImagesGet0Img);
            ViewBindings.loadImage(this.photoSecond, shopImagesGet9Img);
            ViewBindings.loadImage(this.photoThird, shopImagesGet10Img);
            ViewBindings.loadImage(this.photoFourth, shopImagesGet11Img);
            ViewBindings.loadImage(this.photoFifth, shopImagesGet12Img);
            ViewBindings.loadImage(this.photoSixth, shopImagesGet13Img);
            ViewBindings.loadImage(this.photoSeventh, shopImagesGet1Img);
            ViewBindings.loadImage(this.photoEighth, shopImagesGet2Img);
            ViewBindings.loadImage(this.photoNinth, shopImagesGet3Img);
            ViewBindings.loadImage(this.photoTenth, shopImagesGet4Img);
            ViewBindings.loadImage(this.photoEleventh, shopImagesGet5Img);
            ViewBindings.loadImage(this.photoTwelfth, shopImagesGet6Img);
            ViewBindings.loadImage(this.photoThirteenth, shopImagesGet7Img);
            ViewBindings.loadImage(this.photoFourteenth, shopImagesGet8Img);
            // All four rows share one visibility value. A list with a single entry shows every
            // row, including photos whose URL is null, while an empty or null list sets all four
            // rows to GONE, which also removes them from layout.
            this.rowOne.setVisibility(shopImagesVisibility);
            this.rowTwo.setVisibility(shopImagesVisibility);
            this.rowThree.setVisibility(shopImagesVisibility);
            this.rowFour.setVisibility(shopImagesVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the first executeBindings, because the field starts as all ones
            // and invalidateAll then sets 0x4. It is true again whenever a setter or invalidateAll
            // marks a bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits with 0x4 alone. That bit falls
            // inside both the 0x5 and 0x4 masks, so the next pass reloads images, visibility and
            // listeners.
            mDirtyFlags = 0x4L;
        }
        // The rebind is requested outside the lock, after the flag is already set, so the
        // scheduled pass is sure to see bit 0x4.
        requestRebind();
    }

    /**
     * Only variable id 19, the fragment, is accepted. Any other id returns false, telling the
     * caller this binding has no such variable, and a value of the wrong type for id 19 makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setPersonalHome((PersonalHomeFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
