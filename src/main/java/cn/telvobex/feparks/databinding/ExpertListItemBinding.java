/*
 * Binds one ExpertVO to a list row. setExpert stores it, sets bit 0x1 and requests a rebind, while
 * construction and invalidateAll set bit 0x2. When either bit is set, executeBindings reads five
 * fields. It writes name, personalPro, rate and a suffixed message count into four texts, loads
 * the portrait into avatarImage and hides it when the URL is empty. The two views mapped by id are
 * exposed but never written.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class ExpertListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView professionText;
    @NonNull
    public final TextView rateText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView secondaryText;
    @Nullable
    private ExpertVO expert;
    /**
     * Bit 0x1 is a new expert and bit 0x2 a full rebind; both are tested together with mask 0x3.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView messageCountText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView tertiaryText;

    static {
        viewsWithIds = new SparseIntArray();
        // Index 6 is the view with id message and index 7 the view with id rate; rateText at index
        // 5 is a separate, tagged view.
        viewsWithIds.put(R.id.message, 6);
        viewsWithIds.put(R.id.rate, 7);
    }

    public ExpertListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 to 5 from view tags, 6 and 7 from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.professionText = (TextView) bindings[3];
        this.professionText.setTag(null);
        this.rateText = (TextView) bindings[5];
        this.rateText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Found by id, so its tag is left as it is.
        this.secondaryText = (TextView) bindings[6];
        this.messageCountText = (TextView) bindings[4];
        this.messageCountText.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.tertiaryText = (TextView) bindings[7];
        this.setRootTag(root);
        this.initDirtyFlags();
    }

    public void setExpert(@Nullable ExpertVO expert) {
        this.expert = expert;
        synchronized (this) {
            // Set under the lock executeBindings uses for its snapshot, so a change made during a
            // pass is kept for the next one.
            dirtyFlags |= 1;
        }
        // 24 is the same id setVariable accepts for this setter.
        this.notifyPropertyChanged(24);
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
        java.lang.String mExpertMessageCount = null;
        java.lang.String mExpertName = null;
        java.lang.String mExpertPersonalImg = null;
        java.lang.String mExpertMessageCountText = null;
        java.lang.String mExpertRate = null;
        java.lang.String mExpertPersonalPro = null;
        int avatarImageVisibility = 0;

        ExpertVO expert = this.expert;

        if ((dirtyFlags & 0x3) != 0) {

                // With a null expert all strings stay null and the texts are written as null. The
                // count is the exception: Java string concatenation turns it into "null" followed
                // by the suffix.
                if (expert != null) {
                    // read expert.messageCount
                    mExpertMessageCount = expert.getMessageCount();
                    // read expert.name
                    mExpertName = expert.getName();
                    // read expert.personalImg
                    mExpertPersonalImg = expert.getPersonalImg();
                    // read expert.rate
                    mExpertRate = expert.getRate();
                    // read expert.personalPro
                    mExpertPersonalPro = expert.getPersonalPro();
                }


                // read (expert.messageCount) + ("人")
                mExpertMessageCountText = ((mExpertMessageCount) + ("人"));


                // read StringUtils.isEmpty(expert.personalImg)
                boolean mExpertPersonalImgEmpty = StringUtils.isEmpty(mExpertPersonalImg);
            // Local-only branch record: 0x8 for an empty image URL, 0x4 otherwise.
            if((dirtyFlags & 0x3) != 0) {
                if(mExpertPersonalImgEmpty) {
                        dirtyFlags |= 0x8;
                }
                else {
                        dirtyFlags |= 0x4;
                }
            }

                // read StringUtils.isEmpty(expert.personalImg) ? View.GONE : View.VISIBLE
                avatarImageVisibility = ((mExpertPersonalImgEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // Example: messageCount "12" shows "12" followed by the suffix character. An empty
        // personalImg hides avatarImage, and a non-empty one shows it with the loaded image.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mExpertName);
            // professionText is filled from personalPro, not from any profession field.
            TextViewBindingAdapter.setText(this.professionText, mExpertPersonalPro);
            TextViewBindingAdapter.setText(this.rateText, mExpertRate);
            TextViewBindingAdapter.setText(this.messageCountText, mExpertMessageCountText);
            ViewBindings.loadCircleImage(this.avatarImage, mExpertPersonalImg);
            this.avatarImage.setVisibility(avatarImageVisibility);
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
            // 0x2 so the first pass runs, binding from a null expert, before setExpert is called.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a value that is not an ExpertVO fails at the cast.
        if (24 == variableId) {
            setExpert((ExpertVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits instead of OR-ing; either bit leads to the same full pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
