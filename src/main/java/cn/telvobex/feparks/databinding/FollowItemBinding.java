/*
 * Binds a list row that shows an avatar image and a nickname taken from one PersonFollowVO.
 * setPersonFollow, or setVariable with id 57, stores the object, sets bit 0x1 and requests a
 * rebind. executeBindings later reads the header icon and nickname and writes them to the two
 * views. Bit 0x2 stands for a full refresh; the constructor sets it through markAllDirty, and
 * invalidateAll sets it too.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.PersonFollowVO;
import cn.telvobex.support.component.ViewBindings;

public class FollowItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * With a null id table, mapBindings can place views only by their binding tags, so each view's
     * tag is cleared after lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nicknameView;

    private long dirtyFlags = -1;

    @Nullable
    private PersonFollowVO personFollow;

    @NonNull
    private final RelativeLayout rootLayout;

    public FollowItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        super(bindingComponent, root, 0);


        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        markAllDirty();
    }
    public void setPersonFollow(@Nullable PersonFollowVO personFollow) {
        this.personFollow = personFollow;
        synchronized(this) {
            // OR-ing keeps bits from earlier setters until executeBindings consumes them; the lock
            // pairs with the read-and-clear there.
            dirtyFlags |= 0x1L;
        }
        // Property id 57 is the same id setVariable accepts.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and then zeroed under the lock, so a setter running during the
        // update sets fresh bits that cause another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String personFollowHeaderIcon = null;
        java.lang.String personFollowNickname = null;
        PersonFollowVO personFollow = this.personFollow;
        // 0x3 covers both a new object (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L
                            ) != 0) {

            // A null object leaves both strings null, and the views are still written with those
            // nulls rather than skipped.
            if((dirtyFlags != 0) && (personFollow != null)) {
                personFollowHeaderIcon = personFollow.getHeaderIcon();
                personFollowNickname = personFollow.getNickname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadHeadImage(this.avatarView, personFollowHeaderIcon);
            TextViewBindingAdapter.setText(this.nicknameView, personFollowNickname);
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

    public void markAllDirty() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 0x2 already forces every view update.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller learns that this binding has no such variable.
        if (57 == variableId) {
            setPersonFollow((PersonFollowVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
