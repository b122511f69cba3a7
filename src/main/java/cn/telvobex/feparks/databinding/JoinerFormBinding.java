/*
 * Holds typed references to the views of a form layout, mostly EditText, LinearLayout, plain View
 * and a ListView, plus one Button and one ImageView. There are no bound expressions. The
 * constructor resolves 19 slots through mapBindings and calls invalidateAll, which sets pending
 * bit 0x1. executeBindings only takes and clears those flags, so hasPendingBindings turns false
 * after one pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class JoinerFormBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slots 0 and 1 are missing here: the root and contentLayout are found by their binding
        // tags, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.remaining_layout, 3);
        sViewsWithIds.put(R.id.limit_person, 4);
        sViewsWithIds.put(R.id.history, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.post_layout, 7);
        sViewsWithIds.put(R.id.post, 8);
        sViewsWithIds.put(R.id.post_line, 9);
        sViewsWithIds.put(R.id.phone_no, 10);
        sViewsWithIds.put(R.id.desc_line, 11);
        sViewsWithIds.put(R.id.desc_layout, 12);
        sViewsWithIds.put(R.id.desc, 13);
        sViewsWithIds.put(R.id.add_btn, 14);
        sViewsWithIds.put(R.id.divider_1, 15);
        sViewsWithIds.put(R.id.divider_2, 16);
        sViewsWithIds.put(R.id.divider_3, 17);
        sViewsWithIds.put(R.id.joiner_lst, 18);
    }
    // views
    @NonNull
    public final Button addButton;
    @NonNull
    public final EditText descEdit;
    @NonNull
    public final LinearLayout descLayout;
    @NonNull
    public final View descLine;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final ImageView historyImage;
    @NonNull
    public final ListView joinerList;
    @NonNull
    public final TextView limitPersonText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneNoEdit;
    @NonNull
    public final EditText postEdit;
    @NonNull
    public final LinearLayout postLayout;
    @NonNull
    public final View postLine;
    @NonNull
    public final LinearLayout remainingLayout;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Starts at -1 and is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    
    public JoinerFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 covers indices 0 to 18; joinerList at slot 18 is the highest.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.addButton = (Button)bindings[14];
        this.descEdit = (EditText)bindings[13];
        this.descLayout = (LinearLayout)bindings[12];
        this.descLine = (View)bindings[11];
        this.divider1 = (View)bindings[15];
        this.divider2 = (View)bindings[16];
        this.divider3 = (View)bindings[17];
        this.historyImage = (ImageView)bindings[5];
        this.joinerList = (ListView)bindings[18];
        this.limitPersonText = (TextView)bindings[4];
        // After capture, the root and contentLayout have their binding tags reset to null.
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (EditText)bindings[6];
        this.phoneNoEdit = (EditText)bindings[10];
        this.postEdit = (EditText)bindings[8];
        this.postLayout = (LinearLayout)bindings[7];
        this.postLine = (View)bindings[9];
        this.remainingLayout = (LinearLayout)bindings[3];
        this.toolbarLayout = (View) bindings[2] ;
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because no variable is bound. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field is registered: the constructor passes a local
        // field count of 0.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock. Nothing else is bound, so clearing
        // them is all this pass does.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false, since no variable is bound here.
        return false;
    }
}
