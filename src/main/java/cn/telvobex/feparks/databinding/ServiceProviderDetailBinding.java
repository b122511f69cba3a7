/*
 * Binds a ServiceProvidersDetailResponse to a provider detail page. Phone, contact person and
 * company name are shown after string-resource prefixes, the logo string goes to
 * ViewBindings.loadImage, and two introduction texts fill ExpandableTextViews. Each introduction
 * has a title, divider and body that are set to View.GONE together when StringUtils.isEmpty
 * returns true for its text. setDetail, or setVariable with id 57, stores the response and sets
 * bit 0x1, invalidateAll sets 0x2, and executeBindings recomputes and applies every value whenever
 * either bit is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.ServiceProvidersDetailResponse;
import cn.telvobex.support.view.ExpandableTextView;

public class ServiceProviderDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id, at slot 11; slots 0 to 10 are the bound views, which
        // is why each of those has its tag cleared in the constructor.
        sViewsWithIds.put(R.id.container, 11);
    }
    // views
    @NonNull
    public final TextView compIntroTitle;
    @NonNull
    public final TextView personText;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageView logoImage;
    // variables
    @Nullable
    private ServiceProvidersDetailResponse providerDetail;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View compIntroDivider;
    @NonNull
    private final TextView introTitle;
    @NonNull
    private final View introDivider;
    @NonNull
    private final ExpandableTextView compIntroText;
    @NonNull
    public final ExpandableTextView introText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView companyNameText;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Replaces any earlier response; null is accepted, and the next pass then skips every getter,
     * so each value read from the response starts as null.
     */
    public void setDetail(@Nullable ServiceProvidersDetailResponse detail) {
        this.providerDetail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean compIntroTextIsInVisible = false;
        int compIntroTextIntroInVisibleGONEVISIBLE = 0;
        boolean introTextIsInVisible = false;
        int introTextIntroInVisibleGONEVISIBLE = 0;
        String phoneTextAndroidStringContactsPhoneConcatDetailPhone = null;
        // Copying the field into a local keeps every read in this pass on one object even if
        // setDetail runs meanwhile.
        ServiceProvidersDetailResponse detail = providerDetail;
        String detailPhone = null;
        String personTextAndroidStringContactsConcatDetailPerson = null;
        String compIntroTextDetailCompIntroduce = null;
        String introTextDetailIntroduce = null;
        String detailImg = null;
        String companyNameTextAndroidStringCompanyNameConcatDetailName = null;
        String detailName = null;
        String detailPerson = null;
        // The getters run only for a non-null detail, but the prefixes, emptiness checks and
        // visibilities below are computed either way.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                detailPhone = detail.getPhone();
                detailPerson = detail.getPerson();
                detailName = detail.getName();
                compIntroTextDetailCompIntroduce = detail.getCompIntroduce();
                introTextDetailIntroduce = detail.getIntroduce();
                detailImg = detail.getImg();
            }
            // Each prefix is read from the resources of the view that shows it, then concatenated
            // with the field; for a phone value V the text is the contacts_phone string followed
            // by V.
            phoneTextAndroidStringContactsPhoneConcatDetailPhone = phoneText.getResources().getString(R.string.contacts_phone) + detailPhone;
            personTextAndroidStringContactsConcatDetailPerson = personText.getResources().getString(R.string.contacts) + detailPerson;
            companyNameTextAndroidStringCompanyNameConcatDetailName = companyNameText.getResources().getString(R.string.company_name) + detailName;
            // The two introductions are judged separately, so one section can be hidden while the
            // other stays visible.
            compIntroTextIsInVisible = cn.telvobex.support.utils.StringUtils.isEmpty(compIntroTextDetailCompIntroduce);
            introTextIsInVisible = cn.telvobex.support.utils.StringUtils.isEmpty(introTextDetailIntroduce);
            if ((dirtyFlags & 0x3L) != 0) {
                if (compIntroTextIsInVisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (introTextIsInVisible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // sections without text are hidden
            compIntroTextIntroInVisibleGONEVISIBLE = compIntroTextIsInVisible ? View.GONE : View.VISIBLE;
            introTextIntroInVisibleGONEVISIBLE = introTextIsInVisible ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each section's title, divider and body receive the same visibility value, so the
            // section appears or disappears as a whole; for an empty company introduction,
            // compIntroTitle, compIntroDivider and compIntroText all become GONE.
            this.compIntroTitle.setVisibility(compIntroTextIntroInVisibleGONEVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.personText, personTextAndroidStringContactsConcatDetailPerson);
            // The raw logo string, null when there is no detail, is passed straight to loadImage.
            cn.telvobex.support.component.ViewBindings.loadImage(this.logoImage, detailImg);
            this.compIntroDivider.setVisibility(compIntroTextIntroInVisibleGONEVISIBLE);
            this.introTitle.setVisibility(introTextIntroInVisibleGONEVISIBLE);
            this.introDivider.setVisibility(introTextIntroInVisibleGONEVISIBLE);
            // Text is written to each ExpandableTextView in the same pass that sets its
            // visibility, so body and visibility always come from the same response.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.compIntroText, compIntroTextDetailCompIntroduce);
            this.compIntroText.setVisibility(compIntroTextIntroInVisibleGONEVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introText, introTextDetailIntroduce);
            this.introText.setVisibility(introTextIntroInVisibleGONEVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phoneTextAndroidStringContactsPhoneConcatDetailPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameText, companyNameTextAndroidStringCompanyNameConcatDetailName);
        }
    }
    public ServiceProviderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: root 0, logo 1, company name 2, person 3, phone 4, introduction title 5,
        // text 6, divider 7, company-introduction title 8, text 9, divider 10, container 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.compIntroTitle = (TextView) bindings[8];
        this.compIntroTitle.setTag(null);
        this.personText = (TextView) bindings[3];
        this.personText.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[11];
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.compIntroDivider = (View) bindings[10];
        this.compIntroDivider.setTag(null);
        this.introTitle = (TextView) bindings[5];
        this.introTitle.setTag(null);
        this.introDivider = (View) bindings[7];
        this.introDivider.setTag(null);
        this.compIntroText = (ExpandableTextView) bindings[9];
        this.compIntroText.setTag(null);
        this.introText = (ExpandableTextView) bindings[6];
        this.introText.setTag(null);
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        this.companyNameText = (TextView) bindings[2];
        this.companyNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask, so this forces a full recompute of texts and
            // visibilities on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 57 matches the id setDetail notifies; the value is cast to
        // ServiceProvidersDetailResponse, and any other id returns false.
        if (57 == variableId) {
            setDetail((ServiceProvidersDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}
