/*
 * Fills a layout from one ExpertVO. setExpert stores the object, sets bit 0x1 and requests a
 * rebind, while construction and invalidateAll set bit 0x2 instead. On the next executeBindings
 * pass, either bit causes fifteen values to be read from the expert and written to sixteen views.
 * The work station goes to two views, the age is wrapped in a bracketed label and the portrait URL
 * is passed to loadImage. The constructor clears the binding tags of the seventeen tag-found views
 * and exposes only some of them publicly.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.CircleImageView;

public class ExpertDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps only the image wrapper by id; every other view is found by its tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView workStationText;
    @NonNull
    public final RelativeLayout expertImgWrap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView workStationLabel;
    @NonNull
    private final TextView personalProText;
    @NonNull
    private final TextView personalHonorText;
    @NonNull
    private final TextView successfulCaseText;
    @NonNull
    private final TextView cpyPhoneText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView emailText;
    @NonNull
    private final TextView ageText;
    @NonNull
    private final TextView professionNameText;
    @NonNull
    private final TextView professionTradeText;
    @NonNull
    private final TextView professionYearsText;
    @NonNull
    private final TextView maxDegreeText;
    @NonNull
    private final TextView workUnitText;
    @Nullable
    private ExpertVO expert;
    /**
     * Bit 0x1 is a new expert and 0x2 a full rebind; executeBindings tests them together with mask
     * 0x3.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final CircleImageView personalImage;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.expert_img_wrap, 17);
    }

    public ExpertDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots: indexes 0 to 16 come from view tags, and 17 comes from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.workStationText = (TextView) bindings[4];
        this.workStationText.setTag(null);
        // Found by id, so there is no binding tag to clear, and no expression writes to it.
        this.expertImgWrap = (RelativeLayout) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.workStationLabel = (TextView) bindings[10];
        this.workStationLabel.setTag(null);
        this.personalProText = (TextView) bindings[11];
        this.personalProText.setTag(null);
        this.personalHonorText = (TextView) bindings[12];
        this.personalHonorText.setTag(null);
        this.successfulCaseText = (TextView) bindings[13];
        this.successfulCaseText.setTag(null);
        this.cpyPhoneText = (TextView) bindings[14];
        this.cpyPhoneText.setTag(null);
        this.phoneText = (TextView) bindings[15];
        this.phoneText.setTag(null);
        this.emailText = (TextView) bindings[16];
        this.emailText.setTag(null);
        this.ageText = (TextView) bindings[3];
        this.ageText.setTag(null);
        this.professionNameText = (TextView) bindings[5];
        this.professionNameText.setTag(null);
        this.professionTradeText = (TextView) bindings[6];
        this.professionTradeText.setTag(null);
        this.professionYearsText = (TextView) bindings[7];
        this.professionYearsText.setTag(null);
        this.maxDegreeText = (TextView) bindings[8];
        this.maxDegreeText.setTag(null);
        this.workUnitText = (TextView) bindings[9];
        this.workUnitText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.personalImage = (CircleImageView) bindings[1];
        this.personalImage.setTag(null);
        // Stores this binding on the root so it can be fetched back from that view.
        this.setRootTag(root);
        this.initDirtyFlags();
    }

    public void setExpert(@Nullable ExpertVO expert) {
        this.expert = expert;
        synchronized (this) {
            // Set under the same lock as the snapshot in executeBindings, so a change made
            // mid-pass stays flagged for the next one.
            dirtyFlags |= 1;
        }
        // 57 is the id setVariable routes to this setter.
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Whether the age is non-empty; it chooses both the local flag bit and the age label.
        boolean ageAgeNull2 = false;
        java.lang.String ageAgeNull3 = null;
        java.lang.String expertPersonalPro = null;
        java.lang.String expertWorkStation = null;
        java.lang.String expertPhone = null;
        java.lang.String expertMaxDegree = null;
        java.lang.String expertCpyPhone = null;
        java.lang.String expertPersonalImg = null;
        java.lang.String expertProfessionTrade = null;
        java.lang.String expertEmail = null;
        java.lang.String expertAge = null;
        java.lang.String expertWorkUnit = null;
        java.lang.String expertName = null;
        java.lang.String expertSuccessfulCase = null;
        java.lang.String expertProfessionName = null;
        java.lang.String expertPersonalHonor = null;
        java.lang.String expertProfessionYears = null;

        ExpertVO expert = this.expert;

        // A new expert and a full rebind lead to the same full read; no field is tracked on its
        // own.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null expert leaves every value null, so all texts are written as null and the
                // age label comes from the isNotEmpty check on null.
                if (expert != null) {
                    // read expert.personalPro
                    expertPersonalPro = expert.getPersonalPro();
                    // read expert.email
                    expertEmail = expert.getEmail();
                    // read expert.professionYears
                    expertProfessionYears = expert.getProfessionYears();
                    // read expert.workStation
                    expertWorkStation = expert.getWorkStation();
                    // read expert.maxDegree
                    expertMaxDegree = expert.getMaxDegree();
                    // read expert.personalImg
                    expertPersonalImg = expert.getPersonalImg();
                    // read expert.phone
                    expertPhone = expert.getPhone();
                    // read expert.cpyPhone
                    expertCpyPhone = expert.getCpyPhone();
                    // read expert.professionTrade
                    expertProfessionTrade = expert.getProfessionTrade();
                    // read expert.workUnit
                    expertWorkUnit = expert.getWorkUnit();
                    // read expert.name
                    expertName = expert.getName();
                    // read expert.age
                    expertAge = expert.getAge();
                    // read expert.successfulCase
                    expertSuccessfulCase = expert.getSuccessfulCase();
                    // read expert.personalHonor
                    expertPersonalHonor = expert.getPersonalHonor();
                    // read expert.professionName
                    expertProfessionName = expert.getProfessionName();
                }


            // read StringUtils.isNotEmpty(expert.age)
            ageAgeNull2 = StringUtils.isNotEmpty(expertAge);
            // Branch record on the local copy only: 0x8 when the age is non-empty, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(ageAgeNull2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (StringUtils.isNotEmpty(expert.age)) ? ("[" + expert.age + "岁]") : ("")
                ageAgeNull3 = ((ageAgeNull2) ? (("[" + expertAge) + "岁]") : (""));
        }

        // Every view is rewritten under one mask test, so each setExpert call rewrites all sixteen
        // views whether or not their values changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.workStationText, expertWorkStation);
            // The work station is shown twice, in workStationText and workStationLabel.
            TextViewBindingAdapter.setText(this.workStationLabel, expertWorkStation);
            TextViewBindingAdapter.setText(this.personalProText, expertPersonalPro);
            TextViewBindingAdapter.setText(this.personalHonorText, expertPersonalHonor);
            TextViewBindingAdapter.setText(this.successfulCaseText, expertSuccessfulCase);
            TextViewBindingAdapter.setText(this.cpyPhoneText, expertCpyPhone);
            TextViewBindingAdapter.setText(this.phoneText, expertPhone);
            TextViewBindingAdapter.setText(this.emailText, expertEmail);
            // Example: age "42" becomes "[42" with the unit character before the closing bracket.
            // An age that isNotEmpty rejects gives "", so old text is replaced rather than kept.
            TextViewBindingAdapter.setText(this.ageText, ageAgeNull3);
            TextViewBindingAdapter.setText(this.professionNameText, expertProfessionName);
            TextViewBindingAdapter.setText(this.professionTradeText, expertProfessionTrade);
            TextViewBindingAdapter.setText(this.professionYearsText, expertProfessionYears);
            TextViewBindingAdapter.setText(this.maxDegreeText, expertMaxDegree);
            TextViewBindingAdapter.setText(this.workUnitText, expertWorkUnit);
            TextViewBindingAdapter.setText(this.nameText, expertName);
            // The portrait goes through loadImage into the CircleImageView whether or not the URL
            // is empty; this layout sets no visibility for it.
            ViewBindings.loadImage(this.personalImage, expertPersonalImg);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void initDirtyFlags() {
        synchronized (this) {
            // 0x2 so the first pass runs from a null expert before setExpert is ever called.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a value that is not an ExpertVO fails at the cast.
        if (57 == variableId) {
            setExpert((ExpertVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits rather than OR-ing; either bit triggers the same full pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
