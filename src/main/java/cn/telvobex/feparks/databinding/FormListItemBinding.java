/*
 * Binds one submitted form row: an application time line, a status line, a title and an icon for
 * the vote level. setFormListItem marks bit 0x1 and requests a rebind. executeBindings then reads
 * spflag and level as strings and picks the status label and icon through a chain of equality
 * checks. Each check marks a branch bit, and later steps are gated on those bits. All four views
 * are written together whenever mask 0x3 is dirty.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormListItemVO;

public class FormListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView statusIcon;
    @Nullable
    private FormListItemVO mFormListItem;
    private long mDirtyFlags = -1;

    public FormListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, all driven by expressions, so none needs an id map. The root is slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.statusIcon = (ImageView) bindings[4];
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Variable id 57 is the one setVariable routes to this setter. The views change on the next
     * executeBindings.
     */
    public void setFormListItem(@Nullable FormListItemVO formListItem) {
        this.mFormListItem = formListItem;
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
        String formSpflag = null;
        FormListItemVO formListItem = mFormListItem;
        String applyTimeText = null;
        String formTitle = null;
        boolean formSpflagEquals1 = false;
        boolean formLevelEquals2 = false;
        String formCreateTime = null;
        String formLevel = null;
        boolean formLevelEquals1;

        // A null item leaves spflag, title, create time and level null, and each equality check
        // below then fails.
        if ((dirtyFlags & 0x3L) != 0) {

            if (formListItem != null) {
                formSpflag = formListItem.getSpflag();
                formTitle = formListItem.getTitle();
                formCreateTime = formListItem.getCreateTime();
                formLevel = formListItem.getLevel();
            }
            formSpflagEquals1 = "1".equals(formSpflag);
            // The prefix is joined to the create time by plain string concatenation.
            applyTimeText = "申请时间：" + formCreateTime;
            formLevelEquals1 = "1".equals(formLevel);
            if ((dirtyFlags & 0x3L) != 0) {
                if (formSpflagEquals1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (formLevelEquals1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            formLevelEquals1 = false;
            formTitle = null;
            formSpflag = null;
        }
        // Bit 0x100 is set only when the level is not "1", so the "2" check runs only for levels
        // other than "1".
        if ((dirtyFlags & 0x100L) != 0) {

            if (formListItem != null) {
                formLevel = formListItem.getLevel();
            }
            formLevelEquals2 = "2".equals(formLevel);
            if ((dirtyFlags & 0x100L) != 0) {
                if (formLevelEquals2) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        String formStatusEquals2State;
        // Bit 0x40 is set only when spflag is not "1". For spflag "1" the status label is fixed
        // and this second label is never computed.
        if ((dirtyFlags & 0x40L) != 0) {

            boolean formSpflagEquals2 = "2".equals(formSpflag);
            if ((dirtyFlags & 0x40L) != 0) {
                if (formSpflagEquals2) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            formStatusEquals2State = ((formSpflagEquals2) ? ("办结") : ("待审"));
        } else {
            formStatusEquals2State = null;
        }
        // Examples: spflag "1" uses the first label, "2" uses the label chosen at the bit 0x40
        // step, and any other value, including null, uses the other label.
        String statusLabel = ((dirtyFlags & 0x3L) != 0) ? "当前状态：" + (formSpflagEquals1 ? "处理中" : formStatusEquals2State) : null;
        // level 1 very good, 2 good, 3 bad, otherwise no vote
        Drawable levelIcon;
        // Bit 0x400 means the level is neither "1" nor "2". Here "3" selects the bad icon, and
        // anything else selects the no-vote icon.
        if ((dirtyFlags & 0x400L) != 0) {

            boolean formLevelEquals3 = "3".equals(formLevel);
            if ((dirtyFlags & 0x400L) != 0) {
                if (formLevelEquals3) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            levelIcon = formLevelEquals3 ? getDrawableFromResource(statusIcon, R.drawable.form_vote_bad) : getDrawableFromResource(statusIcon, R.drawable.form_vote_no);
        } else {
            levelIcon = null;
        }
        // Later steps overwrite earlier ones. For example, with level "2", bit 0x400 is clear so
        // the icon starts null, then this step sets the good icon. With level "1", bit 0x100 is
        // clear so the icon is nulled here and then set to very good below.
        if ((dirtyFlags & 0x100L) != 0) {
            if (formLevelEquals2) {
                levelIcon = getDrawableFromResource(statusIcon, R.drawable.form_vote_good);
            }
        } else {
            levelIcon = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (formLevelEquals1) {
                levelIcon = getDrawableFromResource(statusIcon, R.drawable.form_vote_very_good);
            }
        } else {
            levelIcon = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, applyTimeText);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            TextViewBindingAdapter.setText(this.subtitleText, formTitle);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, levelIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside mask 0x3, so a full invalidation rewrites all four views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted; any other id returns false and leaves the row unchanged.
        if (57 == variableId) {
            setFormListItem((FormListItemVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
