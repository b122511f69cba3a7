/*
 * Fills a visiting-appointment detail screen from a VisitingAppointmentDetailResponse. setDetail
 * stores the response, raises bit 0x1 and requests a rebind. executeBindings then reads its
 * fields, builds a combined status line and a prefixed visiting-unit text, and sets the visibility
 * of the approved label and the attachment layout. The id-located views are only captured for
 * callers and receive no bound values. The dirty bits are the only state shared between the setter
 * and executeBindings, and they are taken and cleared under the object lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentDetailResponse;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;

public class VisitingAppointmentDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 10);
        viewsWithIds.put(R.id.main_content, 11);
        viewsWithIds.put(R.id.qr_layout, 12);
        viewsWithIds.put(R.id.qr_image, 13);
        viewsWithIds.put(R.id.custom_title_bar, 14);
        viewsWithIds.put(R.id.back_arrow, 15);
        viewsWithIds.put(R.id.toolbar_title_tv, 16);
        viewsWithIds.put(R.id.loading_mask_view, 17);
    }
    // views
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final TextView visitingDate;
    @NonNull
    public final TextView carNo;
    @NonNull
    public final TextView phone;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final LinearLayout attachmentLayout;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView statusLine;
    @NonNull
    private final TextView approvedLabel;
    @NonNull
    private final TextView visitingUnit;
    @NonNull
    private final TextView visitingReason;
    @NonNull
    public final TextView idCard;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final LinearLayout qrLayout;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Nullable; a null response leaves every read value null, and the concatenations in
     * executeBindings then show the text null where a field would go.
     */
    @Nullable
    private VisitingAppointmentDetailResponse detail;
    private long dirtyFlags = -1L;

    public VisitingAppointmentDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots, matching the indices 0 to 17 used by the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.backArrow = (ImageView) bindings[15];
        this.visitingDate = (TextView) bindings[7];
        this.visitingDate.setTag(null);
        this.carNo = (TextView) bindings[5];
        this.carNo.setTag(null);
        this.phone = (TextView) bindings[4];
        this.phone.setTag(null);
        this.scrollView = (ScrollView) bindings[10];
        this.titleBar = (LinearLayout) bindings[14];
        this.attachmentLayout = (LinearLayout) bindings[9];
        this.attachmentLayout.setTag(null);
        this.loadingMaskView = (LoadingMaskView) bindings[17];
        this.mainContent = (LinearLayout) bindings[11];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.statusLine = (TextView) bindings[1];
        this.statusLine.setTag(null);
        this.approvedLabel = (TextView) bindings[2];
        this.approvedLabel.setTag(null);
        this.visitingUnit = (TextView) bindings[3];
        this.visitingUnit.setTag(null);
        this.visitingReason = (TextView) bindings[8];
        this.visitingReason.setTag(null);
        this.idCard = (TextView) bindings[6];
        this.idCard.setTag(null);
        this.qrImage = (ImageView) bindings[13];
        this.qrLayout = (LinearLayout) bindings[12];
        this.toolbarTitle = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field is written before bit 0x1 is raised, so the requested rebind reads the new
     * response; setVariable with id 57 comes through here.
     */
    public void setDetail(@Nullable VisitingAppointmentDetailResponse detail) {
        this.detail = detail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of id 57, the same id that setVariable accepts.
        notifyPropertyChanged(57);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String statusStatusString = null;
        java.lang.String detailStatus = null;
        java.lang.String detailStatusStatusStr = null;
        java.lang.String detailVisitingDate = null;
        java.lang.String detailUsername = null;
        java.lang.String detailVisitingReason = null;
        java.lang.String detailVisitingUnitString = null;
        java.lang.String detailVisitingPerson = null;
        java.lang.String detailIdCard = null;
        java.lang.String detailAtt = null;
        int detailVisitingUnitVisible = 0;
        java.lang.String detailCarNo = null;
        java.lang.String detailPhone = null;
        java.lang.String statusStatusStringUsernameVisitingPerson = null;
        boolean approved = false;
        boolean attEmpty = false;
        int attGoneVisible = 0;
        cn.telvobex.feparks.model.protocol.service.VisitingAppointmentDetailResponse detailVo = this.detail;
        // The 0x3 mask is met whenever setDetail or invalidateAll ran since the last pass, so
        // every field is read and every bound view is set together.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detailVo != null) {
                // read detail.status
                detailStatus = detailVo.getStatus();
                // read detail.statusStr
                detailStatusStatusStr = detailVo.getStatusStr();
                // read detail.visitingDate
                detailVisitingDate = detailVo.getVisiting_date();
                // read detail.username
                detailUsername = detailVo.getUsername();
                // read detail.visitingReason
                detailVisitingReason = detailVo.getVisiting_reason();
                // read detail.visitingUnit
                detailVisitingUnitString = detailVo.getVisiting_unit();
                // read detail.visitingPerson
                detailVisitingPerson = detailVo.getVisiting_person();
                // read detail.idCard
                detailIdCard = detailVo.getId_card();
                // read detail.att
                detailAtt = detailVo.getAtt();
                // read detail.carNo
                detailCarNo = detailVo.getCar_no();
                // read detail.phone
                detailPhone = detailVo.getPhone();
            }


            // read statusString = detail.statusStr
            statusStatusString = detailStatusStatusStr;
            // read (("访问单位:")) + (detail.visitingUnit)
            detailVisitingUnitString = ("访问单位:") + (detailVisitingUnitString);
            // read "3".equals(detail.status)
            approved = "3".equals(detailStatus);
            // read StringUtils.isEmpty(detail.att)
            attEmpty = StringUtils.isEmpty(detailAtt);
            // Bits 0x4, 0x8, 0x10 and 0x20 are raised only on the local copy, and no later check
            // reads them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (approved) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (attEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read "3".equals(detail.status) ? View.VISIBLE : View.GONE
            detailVisitingUnitVisible = approved ? View.VISIBLE : View.GONE;
            // read ((detail.username) + ("  |  人数")) + (detail.visitingPerson)
            statusStatusStringUsernameVisitingPerson = ((detailUsername) + ("  |  人数")) + (detailVisitingPerson);
            // read StringUtils.isEmpty(detail.att) ? View.GONE : View.VISIBLE
            attGoneVisible = attEmpty ? View.GONE : View.VISIBLE;
            // read (((detail.username) + ("  |  人数")) + (detail.visitingPerson)) + ("  |  ")
            statusStatusStringUsernameVisitingPerson = (statusStatusStringUsernameVisitingPerson) + ("  |  ");
            // read ((((detail.username) + ("  |  人数")) + (detail.visitingPerson)) + ("  |  ")) + (statusString)
            statusStatusStringUsernameVisitingPerson = (statusStatusStringUsernameVisitingPerson) + (statusStatusString);
        }
        // Example: username "u1", visitingPerson "2" and statusStr "S" give the status line "u1  |
        // 人数2  |  S".
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitingDate, detailVisitingDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.carNo, detailCarNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, detailPhone);
            // attachmentLayout is GONE when StringUtils.isEmpty reports the attachment string
            // empty, and VISIBLE otherwise.
            this.attachmentLayout.setVisibility(attGoneVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusLine, statusStatusStringUsernameVisitingPerson);
            // approvedLabel is VISIBLE only when the status equals "3"; any other status,
            // including null, sets it GONE. The visitingUnit text is set either way.
            this.approvedLabel.setVisibility(detailVisitingUnitVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitingUnit, detailVisitingUnitString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitingReason, detailVisitingReason);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCard, detailIdCard);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x2, inside the 0x3 mask, so the next pass rebuilds every bound view.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves detail unchanged.
        if (57 == variableId) {
            setDetail((VisitingAppointmentDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}
