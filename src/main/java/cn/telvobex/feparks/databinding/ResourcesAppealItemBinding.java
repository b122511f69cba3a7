/*
 * Binds one list card to a ReourcesAppealVO. setAppeal stores the item, sets dirty bit 1 and
 * requests a rebind. executeBindings then copies the title, the content, the labeled publish time
 * and the type into four text views. Those four views and the root come from binding tags. The
 * card view, container and more button are found by id through the static table, giving eight
 * slots in all. setVariable maps id 57 to setAppeal, so the item can be bound by id or through the
 * typed setter. No listener is set here; the public moreButton field is left to callers.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ReourcesAppealVO;

public class ResourcesAppealItemBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView moreButton;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView typeText;
    /**
     * When null, the title, content and type become null, and the time text becomes the label
     * followed by "null".
     */
    @Nullable
    private ReourcesAppealVO appeal;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView contentText;
    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only setAppeal and invalidateAll cause a rebind.
        return false;
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        ReourcesAppealVO appeal = this.appeal;
        String resType = null;
        String cont = null;
        String title = null;
        String pubTime = null;
        // Holds the final time text. It stays null when no recomputation is due, but it is only
        // used under the same mask.
        String pubTime2  = null;
        if((3L & dirtyFlags) != 0L) {
            
            if(appeal != null) {
            	
                resType = appeal.getRes_type();
                cont = appeal.getCont();
                title = appeal.getTitle();
                pubTime = appeal.getPub_time();
            }

            // Concatenated even when appeal is null, so a null pubTime appears as the text "null"
            // after the label.
            pubTime2  = "发布时间:" + pubTime;
        }
        // Bit 1 from setAppeal or bit 2 from invalidateAll makes this block write all four views
        // in one pass.
        if((dirtyFlags & 3L) != 0L) {
        	
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.contentText, cont);
            TextViewBindingAdapter.setText(this.timeText, pubTime2);
            TextViewBindingAdapter.setText(this.typeText, resType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full refresh of the four texts from whatever appeal is current.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public ResourcesAppealItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Eight slots: 0 is the root, 1 to 4 are tagged text views whose tags are cleared below,
        // and 5 to 7 come from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[5];
        this.container = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        // Found by id only, so its tag is left alone and no binding writes to it.
        this.moreButton = (TextView) bindings[7];
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.typeText = (TextView) bindings[3];
        this.typeText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void setAppeal(@Nullable ReourcesAppealVO appeal) {
        this.appeal = appeal;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies under id 57, which setVariable below also accepts, keeping id-based and typed
        // binding in step.
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ResourcesAppealItemBinding.sViewsWithIds.put(R.id.card_view, 5);
        ResourcesAppealItemBinding.sViewsWithIds.put(R.id.container, 6);
        ResourcesAppealItemBinding.sViewsWithIds.put(R.id.more_btn, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setAppeal((ReourcesAppealVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
