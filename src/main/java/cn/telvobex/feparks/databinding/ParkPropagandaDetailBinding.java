/*
 * Binds one ParkPropagandaVO to a detail layout: its title, content, contacts and phone go into
 * four text views, while the toolbar, file section, attachment list and empty tip are only exposed
 * as fields. setPropaganda, or setVariable with id 57, stores the object, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings then takes and clears the flags
 * under a lock and, when either bit is set, writes all four strings at once.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ParkPropagandaVO;
import cn.telvobex.support.view.NoScrollRecyclerView;

public class ParkPropagandaDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views found by id are listed here, at slots 5 to 8; slots 1 to 4 hold the four
        // bound text views, which is why only those and the root get their tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.file_layout, 6);
        sViewsWithIds.put(R.id.attachment_list, 7);
        sViewsWithIds.put(R.id.empty_tip, 8);
    }
    // views
    @NonNull
    public final NoScrollRecyclerView attachmentList;
    @NonNull
    public final TextView emptyTipText;
    @NonNull
    public final LinearLayout fileLayout;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    private ParkPropagandaVO propaganda;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView contactsText;
    @NonNull
    private final TextView phoneText;
    @Nullable
    public final View toolbarLayout;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Stores the object before setting the flag, so the pass the flag triggers reads the new
     * value; passing null makes that pass give all four text views null text.
     */
    public void setPropaganda(@Nullable ParkPropagandaVO propaganda) {
        this.propaganda = propaganda;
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
        String propagandaContent = null;
        String propagandaPhone = null;
        String propagandaTitle = null;
        java.lang.String propagandaContacts = null;
        // Reading the field once into a local keeps every getter in this pass on the same object.
        ParkPropagandaVO propaganda = this.propaganda;
        // Mask 0x3 covers both the setter bit 0x1 and the invalidateAll bit 0x2, so either one
        // rebinds all four texts together.
        if ((dirtyFlags & 0x3L) != 0) {
            if (propaganda != null) {
                propagandaContent = propaganda.getContent();
                propagandaPhone = propaganda.getPhone();
                propagandaTitle = propaganda.getTitle();
                propagandaContacts = propaganda.getContacts();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, propagandaContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactsText, propagandaContacts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, propagandaPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, propagandaTitle);
        }
    }
    public ParkPropagandaDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, the bound texts at 1 to 4, and the id-mapped views at 5 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.attachmentList = (NoScrollRecyclerView) bindings[7];
        this.emptyTipText = (TextView) bindings[8];
        this.fileLayout = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.contactsText = (TextView) bindings[3];
        this.contactsText.setTag(null);
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.toolbarLayout = (View) bindings[5];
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
            // Replaces the flags rather than ORing them; the value still falls inside the 0x3 mask
            // that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 57 is the same id this class passes to notifyPropertyChanged; any other id is refused
        // with false and nothing is stored.
        if (57 == variableId) {
            setPropaganda((ParkPropagandaVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
