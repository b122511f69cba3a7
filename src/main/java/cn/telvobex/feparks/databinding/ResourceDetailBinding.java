/*
 * Renders a resource detail page from an EnterpriseResourcesDetailResponse: name, type, summary,
 * address, publisher and phone TextViews, plus the banner's visibility. executeBindings works in
 * stages. When bit 0x4 (set by invalidateAll) or 0x2 is pending, it reads the base fields and adds
 * branch bits that choose whether publisher/tel or contacts/contacts_tel are fetched. It then
 * picks the values to show and writes every view. The book button and its row, scroll container,
 * loading mask and toolbar are only exposed for callers.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesDetailResponse;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerView;

public class ResourceDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BannerView banner;
    @NonNull
    public final Button bookBtn;
    @NonNull
    public final LinearLayout bookBtnLayout;
    @NonNull
    public final ScrollView contentContainer;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView resName;
    @NonNull
    private final TextView resType;
    @NonNull
    private final TextView summary;
    @NonNull
    private final TextView address;
    @NonNull
    private final TextView publisher;
    @NonNull
    private final TextView tel;
    @Nullable
    private EnterpriseResourcesDetailResponse response;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map the five id-only views to slots 8 to 12; slots 0 to 7 are the tagged root, the
        // banner and six TextViews.
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.content_container, 9);
        sViewsWithIds.put(R.id.book_btn_lyr, 10);
        sViewsWithIds.put(R.id.book_btn, 11);
        sViewsWithIds.put(R.id.loading_mask_view, 12);
    }

    public ResourceDetailBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set during lookup; invalidateAll at the end narrows this to 0x4.
        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 13, ResourceDetailBinding.sIncludes,
                ResourceDetailBinding.sViewsWithIds);
        this.banner = (BannerView) bindings[1];
        this.banner.setTag(null);
        this.bookBtn = (Button) bindings[11];
        this.bookBtnLayout = (LinearLayout) bindings[10];
        this.contentContainer = (ScrollView) bindings[9];
        this.loadingMaskView = (LoadingMaskView) bindings[12];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.resName = (TextView) bindings[2];
        this.resName.setTag(null);
        this.resType = (TextView) bindings[3];
        this.resType.setTag(null);
        this.summary = (TextView) bindings[4];
        this.summary.setTag(null);
        this.address = (TextView) bindings[5];
        this.address.setTag(null);
        this.publisher = (TextView) bindings[6];
        this.publisher.setTag(null);
        this.tel = (TextView) bindings[7];
        this.tel.setTag(null);
        this.toolbarLayout = (View) bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String isProxy = null;
        String resName = null;
        String img = null;
        String resType = null;
        int summaryVisibility = 0;
        final EnterpriseResourcesDetailResponse response = this.response;
        boolean emptyOrZero = false;
        String address = null;
        int bannerVisibility = 0;
        String summary = null;
        String publisher = null;
        String contacts = null;
        String contactsTel = null;
        String tel = null;
        // 0x6 covers bit 0x2 and the 0x4 that invalidateAll sets; every view update below depends
        // on it. With a null response all base strings stay null and the views are cleared.
        if ((0x6L & dirtyFlags) != 0x0L) {
            if (response != null) {
                isProxy = response.getIs_proxy();
                resName = response.getRes_name();
                img = response.getImg();
                resType = response.getRes_type();
                address = response.getAddress();
                summary = response.getSummary();
            }
            // Decides which contact pair is shown. Example: if it returns true, 0x110 adds 0x10
            // and 0x100, so publisher and tel are fetched; if false, 0x88 adds 0x8 and 0x80, so
            // contacts and contacts_tel are fetched instead.
            emptyOrZero = StringUtils.isEmptyOrZero(isProxy);
            // The image URL only decides the banner's visibility here; this method loads nothing
            // into the banner.
            final boolean imgEmpty = StringUtils.isEmpty(img);
            final boolean summaryEmpty = StringUtils.isEmpty(summary);
            if ((0x6L & dirtyFlags) != 0x0L) {
                if (emptyOrZero) {
                    dirtyFlags |= 0x110L;
                } else {
                    dirtyFlags |= 0x88L;
                }
            }
            if ((0x6L & dirtyFlags) != 0x0L) {
                if (imgEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((0x6L & dirtyFlags) != 0x0L) {
                if (summaryEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty image or summary takes that view
            // out of the layout.
            bannerVisibility = (imgEmpty ? 8 : 0);
            summaryVisibility = (summaryEmpty ? 8 : 0);
        }
        // Each fetch below runs only if its branch bit was set in the 0x6 block, so at most one of
        // the two pairs is read per pass; a null response leaves both pairs null.
        if ((0x10L & dirtyFlags) != 0x0L && response != null) {
            publisher = response.getPublisher();
        }
        if ((0x8L & dirtyFlags) != 0x0L && response != null) {
            contacts = response.getContacts();
        }
        if ((0x80L & dirtyFlags) != 0x0L && response != null) {
            contactsTel = response.getContacts_tel();
        }
        if ((0x100L & dirtyFlags) != 0x0L && response != null) {
            tel = response.getTel();
        }
        // With is_proxy set, the contact person and contact phone are shown instead of publisher and tel
        if ((0x6L & dirtyFlags) != 0x0L) {
            if (!emptyOrZero) {
                publisher = contacts;
            }
            if (!emptyOrZero) {
                tel = contactsTel;
            }
        } else {
            publisher = null;
            tel = null;
        }
        if ((0x6L & dirtyFlags) != 0x0L) {
            // Texts are written even for views hidden above, so a hidden summary still holds the
            // current response's value.
            this.banner.setVisibility(bannerVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resName, resName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resType, resType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summary, summary);
            this.summary.setVisibility(summaryVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.address, address);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publisher, publisher);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tel, tel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    /**
     * Sets 0x4, which executeBindings() treats like a response change through the 0x6 mask.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id.
        return false;
    }
}
