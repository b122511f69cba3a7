/*
 * Abstract base binding for a personal home layout, holding a fragment and a list of shop images
 * as variables plus every view the layout exposes. A subclass hands all 46 views to the single
 * constructor, which stores each one in a public final field. Twenty-two of those views are then
 * stored a second time under another name, so two fields point at the same object and a change
 * made through either shows on the same view. How the fragment variable is set is left to
 * subclasses.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ShopImageVO;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.List;

public abstract class PersonalHomeBinding extends ViewDataBinding  {

    // variables
    protected cn.telvobex.feparks.function.personalhome.PersonalHomeFragment mPersonalHome;
    /**
     * Binding variables; they are protected, so subclasses read and write them directly, and both
     * hold null until assigned.
     */
    protected List<ShopImageVO> mShopImages;

    // views
    @NonNull
    public final ConvenientBanner banner;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final LinearLayout bottomLayout;
    @Nullable
    public final View divider;
    @NonNull
    public final RelativeLayout footerBar;
    /**
     * May be null; unlike most views, it has no second name.
     */
    @Nullable
    public final LinearLayout footerLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    /**
     * Fourteen image fields, photoFirst to photoFourteenth, each taken from the matching parameter
     * position, with no alias.
     */
    @NonNull
    public final ImageView photoFirst;
    @NonNull
    public final ImageView photoSecond;
    @NonNull
    public final ImageView photoThird;
    @NonNull
    public final ImageView photoFourth;
    @NonNull
    public final ImageView photoFifth;
    @NonNull
    public final ImageView photoSixth;
    @NonNull
    public final ImageView photoSeventh;
    @NonNull
    public final ImageView photoEighth;
    @NonNull
    public final ImageView photoNinth;
    @NonNull
    public final ImageView photoTenth;
    @NonNull
    public final ImageView photoEleventh;
    @NonNull
    public final ImageView photoTwelfth;
    @NonNull
    public final ImageView photoThirteenth;
    @NonNull
    public final ImageView photoFourteenth;
    /**
     * rowOne to rowFour are also reachable as promoFirst to promoFourth, and rowFive as
     * sysNoticeLayout.
     */
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final LinearLayout rowFive;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final NoScrollGridView gridView;
    @NonNull
    public final NoScrollRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout menuLayout;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;

    /**
     * The names the fragment uses for the same views, in the layout's id terms: ad_banner, card,
     * floor_wrap, function_grid_view, loading_mask_view, message_menu(_2), net_error_tip, pay,
     * rush_buy_list, scan, the four tagged promo rows, sys_notice_layout/title, toolbar_layout(_2),
     * toolbar_title_tv(_2) and voucher.
     */
    @NonNull
    public final ConvenientBanner topBanner;
    /**
     * card is the same object as bottomBar; the constructor's second pass lists every pairing.
     */
    @NonNull
    public final RelativeLayout card;
    @NonNull
    public final LinearLayout floorContainer;
    @NonNull
    public final NoScrollGridView functionGrid;
    @NonNull
    public final LoadingMaskView loadingMask;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final ImageView messageIconDark;
    @NonNull
    public final RelativeLayout errorTip;
    @NonNull
    public final RelativeLayout pay;
    @NonNull
    public final NoScrollRecyclerView oneYuanList;
    @NonNull
    public final RelativeLayout scan;
    /**
     * The four promo fields are rowOne to rowFour under other names, not separate views.
     */
    @NonNull
    public final LinearLayout promoFirst;
    @NonNull
    public final LinearLayout promoSecond;
    @NonNull
    public final LinearLayout promoThird;
    @NonNull
    public final LinearLayout promoFourth;
    @NonNull
    public final LinearLayout sysNoticeLayout;
    /**
     * sysNoticeText is leftText.
     */
    @NonNull
    public final TextView sysNoticeText;
    /**
     * titleBar and floatingTitleBar are menuLayout and leftLayout; parkName and floatingParkName
     * are rightText and titleText.
     */
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final RelativeLayout floatingTitleBar;
    @NonNull
    public final TextView parkName;
    @NonNull
    public final TextView floatingParkName;
    /**
     * voucher is rightLayout.
     */
    @NonNull
    public final RelativeLayout voucher;

    protected PersonalHomeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , ConvenientBanner banner, RelativeLayout bottomBar, LinearLayout bottomLayout, NoScrollGridView gridView, FrameLayout frameLayout, ImageView avatarImage, LoadingMaskView loadingMaskView, LinearLayout footerLayout, ImageView coverImage, ImageView logoImage
        , RelativeLayout footerBar, RelativeLayout headerLayout, ImageView iconOne, ImageView iconTwo, ImageView iconThree, VpSwipeRefreshLayout refreshLayout, NoScrollRecyclerView recyclerView, RelativeLayout infoLayout, ScrollView scrollView
        , ImageView photoFirst, ImageView photoSecond, ImageView photoThird, ImageView photoFourth, ImageView photoFifth, ImageView photoSixth, ImageView photoSeventh, ImageView photoEighth, ImageView photoNinth, ImageView photoTenth
        , ImageView photoEleventh, ImageView photoTwelfth, ImageView photoThirteenth, ImageView photoFourteenth, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive
        , TextView leftText, View divider, RelativeLayout menuLayout, RelativeLayout leftLayout, TextView rightText, TextView titleText, LinearLayout contentLayout, RelativeLayout rightLayout) {
        // localFieldCount is passed through unchanged; it tells the base class how many observable
        // fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        // First pass: each of the 46 views is stored under its own name.
        this.banner = banner;
        this.bottomBar = bottomBar;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.footerBar = footerBar;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.frameLayout = frameLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.logoImage = logoImage;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.photoFirst = photoFirst;
        this.photoSecond = photoSecond;
        this.photoThird = photoThird;
        this.photoFourth = photoFourth;
        this.photoFifth = photoFifth;
        this.photoSixth = photoSixth;
        this.photoSeventh = photoSeventh;
        this.photoEighth = photoEighth;
        this.photoNinth = photoNinth;
        this.photoTenth = photoTenth;
        this.photoEleventh = photoEleventh;
        this.photoTwelfth = photoTwelfth;
        this.photoThirteenth = photoThirteenth;
        this.photoFourteenth = photoFourteenth;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.loadingMaskView = loadingMaskView;
        this.scrollView = scrollView;
        this.gridView = gridView;
        this.recyclerView = recyclerView;
        this.infoLayout = infoLayout;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.menuLayout = menuLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
        // Second pass: 22 of the same objects are stored again under the names described above
        // topBanner; for example, topBanner and banner are one ConvenientBanner. The 24 views
        // without an alias are divider, footerLayout, frameLayout, avatarImage, the three icons,
        // the fourteen photos, scrollView, refreshLayout and contentLayout.
        this.topBanner = banner;
        this.card = bottomBar;
        this.floorContainer = bottomLayout;
        this.functionGrid = gridView;
        this.loadingMask = loadingMaskView;
        this.messageIcon = coverImage;
        this.messageIconDark = logoImage;
        this.errorTip = footerBar;
        this.pay = headerLayout;
        this.oneYuanList = recyclerView;
        this.scan = infoLayout;
        // The rows map in order: rowOne to promoFirst through rowFour to promoFourth.
        this.promoFirst = rowOne;
        this.promoSecond = rowTwo;
        this.promoThird = rowThree;
        this.promoFourth = rowFour;
        this.sysNoticeLayout = rowFive;
        this.sysNoticeText = leftText;
        this.titleBar = menuLayout;
        this.floatingTitleBar = leftLayout;
        this.parkName = rightText;
        this.floatingParkName = titleText;
        this.voucher = rightLayout;
    }
    /**
     * Declared only; each concrete subclass decides how the fragment is stored and whether a
     * rebind follows.
     */
    public abstract void setPersonalHome(@Nullable cn.telvobex.feparks.function.personalhome.PersonalHomeFragment PersonalHome);

}
