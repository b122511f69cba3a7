/*
 * Binds the enterprise resource detail screen to an EnterpriseResourcesDetailResponse. setDetail
 * stores the response, sets dirty bit 0x2 and requests a rebind. invalidateAll sets bit 0x4, so
 * mask 0x6 means either the detail changed or a full refresh is due. executeBindings reads the
 * detail's fields and hides the banner and summary when their strings are empty. It then uses
 * is_proxy to choose which two of four fields fill the contact name and phone lines. The flag bits
 * set during one pass decide both which fields are read and which are displayed.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesDetailResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerView;

public class EnterpriseResourceDetailBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have ids but no expressions; they take slots 8 to 12 in the bindings
        // array.
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.content_container, 9);
        sViewsWithIds.put(R.id.book_btn_lyr, 10);
        sViewsWithIds.put(R.id.book_btn, 11);
        sViewsWithIds.put(R.id.loading_mask_view, 12);
    }
    // views
    @NonNull
    public final BannerView banner;
    @NonNull
    public final Button bookButton;
    @NonNull
    public final LinearLayout bookBtnLayout;
    @NonNull
    public final ScrollView contentContainer;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView publisherText;
    @NonNull
    private final TextView telText;
    @Nullable
    public final View toolbarLayout;
    // variables
    @Nullable
    private UserVO user;
    @Nullable
    private EnterpriseResourcesDetailResponse detail;
    private long mDirtyFlags = -1L;

    public EnterpriseResourceDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: 0 is the root, 1 to 7 are views with expressions, and 8 to 12 are id-only
        // views such as the book button and the loading mask.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.banner = (BannerView) bindings[1];
        this.banner.setTag(null);
        this.bookButton = (Button) bindings[11];
        this.bookBtnLayout = (LinearLayout) bindings[10];
        this.contentContainer = (ScrollView) bindings[9];
        this.loadingMaskView = (LoadingMaskView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.typeText = (TextView) bindings[3];
        this.typeText.setTag(null);
        this.summaryText = (TextView) bindings[4];
        this.summaryText.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.publisherText = (TextView) bindings[6];
        this.publisherText.setTag(null);
        this.telText = (TextView) bindings[7];
        this.telText.setTag(null);
        this.toolbarLayout = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass has cleared the 0x2 or 0x4 bit.
            return mDirtyFlags != 0;
        }
    }
    /**
     * Bit 0x2 marks the detail as changed; executeBindings acts on it through the 0x6 mask.
     */
    public void setDetail(@Nullable EnterpriseResourcesDetailResponse detail) {
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding for property id 57 are told the detail changed.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setUser(@Nullable UserVO user) {
        this.user = user;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailIs_proxy = null;
        java.lang.String detailRes_name = null;
        java.lang.String detailImg = null;
        java.lang.String detailRes_type = null;
        int detailSummaryVisibility = 0;
        cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesDetailResponse detail = this.detail;
        boolean detailIs_proxyIsProxy = false;
        java.lang.String detailAddress = null;
        int detailImgVisibility = 0;
        java.lang.String detailSummary = null;
        java.lang.String detailPublisher = null;
        java.lang.String detailContacts = null;
        java.lang.String detailContactsTel = null;
        java.lang.String detailTel = null;
        java.lang.String detailContactName = null;
        java.lang.String detailContactPhone = null;

        // Mask 0x6 is the 0x2 bit from setDetail plus the 0x4 bit from invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null detail leaves all six strings null before the StringUtils tests below.
                if (detail != null) {
                    // read detail.is_proxy
                    detailIs_proxy = detail.getIs_proxy();
                    // read detail.res_name
                    detailRes_name = detail.getRes_name();
                    // read detail.img
                    detailImg = detail.getImg();
                    // read detail.res_type
                    detailRes_type = detail.getRes_type();
                    // read detail.address
                    detailAddress = detail.getAddress();
                    // read detail.summary
                    detailSummary = detail.getSummary();
                }


                // read StringUtils.isEmptyOrZero(detail.is_proxy)
                detailIs_proxyIsProxy = StringUtils.isEmptyOrZero(detailIs_proxy);
                // read StringUtils.isEmpty(detail.img)
                boolean detailImgIsEmpty = StringUtils.isEmpty(detailImg);
                // read StringUtils.isEmpty(detail.summary)
                boolean detailSummaryIsEmpty = StringUtils.isEmpty(detailSummary);
            // The is_proxy test sets two bits that steer the reads below: 0x10 and 0x100 request
            // publisher and tel, while 0x8 and 0x80 request contacts and contacts_tel. Only the
            // pair for the chosen branch is read.
            if((dirtyFlags & 0x6L) != 0) {
                if(detailIs_proxyIsProxy) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x400 records an empty img and 0x200 a non-empty one.
            if((dirtyFlags & 0x6L) != 0) {
                if(detailImgIsEmpty) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x40 records an empty summary and 0x20 a non-empty one.
            if((dirtyFlags & 0x6L) != 0) {
                if(detailSummaryIsEmpty) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read StringUtils.isEmpty(detail.img) ? View.GONE : View.VISIBLE
                detailImgVisibility = ((detailImgIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read StringUtils.isEmpty(detail.summary) ? View.GONE : View.VISIBLE
                detailSummaryVisibility = ((detailSummaryIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // If isEmptyOrZero returned true, bits 0x10 and 0x100 are set, so publisher is read here
        // and tel at the 0x100 check. contacts and contacts_tel then stay null, and the other
        // branch mirrors this.
        if ((dirtyFlags & 0x10L) != 0) {
                if (detail != null) {
                    // read detail.publisher
                    detailPublisher = detail.getPublisher();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (detail != null) {
                    // read detail.contacts
                    detailContacts = detail.getContacts();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (detail != null) {
                    // read detail.contacts_tel
                    detailContactsTel = detail.getContacts_tel();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (detail != null) {
                    // read detail.tel
                    detailTel = detail.getTel();
                }
        }
        // Because the pair that was not read is null, these ternaries must test the same flag that
        // chose the reads; changing one without the other would put null into the contact lines.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (StringUtils.isEmptyOrZero(detail.is_proxy))?(detail.publisher):(detail.contacts)
                detailContactName = ((detailIs_proxyIsProxy)?(detailPublisher):(detailContacts));
                // read (StringUtils.isEmptyOrZero(detail.is_proxy))?(detail.tel):(detail.contacts_tel)
                detailContactPhone = ((detailIs_proxyIsProxy)?(detailTel):(detailContactsTel));
        }

        // The banner and summary are hidden with GONE, so they take no space; the name, type and
        // address lines are written whether or not their text is empty.
        if ((dirtyFlags & 0x6L) != 0) {
            this.banner.setVisibility(detailImgVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, detailRes_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, detailRes_type);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, detailSummary);
            this.summaryText.setVisibility(detailSummaryVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, detailAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publisherText, detailContactName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telText, detailContactPhone);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; bit 0x4 alone passes every 0x6 check.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 57 is the only id accepted; the cast throws ClassCastException for a non-null value of
        // another type.
        if (57 == variableId) {
            setDetail((EnterpriseResourcesDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}
