/*
 * Binds a news row layout to a NewsVO so that the row shows the news title. setNews (or
 * setVariable with id 24) stores the object and raises dirty bit 1, and invalidateAll raises bit
 * 2. The data binding framework then runs executeBindings, which takes and clears those bits under
 * the object lock and writes the title whenever either bit was set. Two views with no expression
 * are located by id rather than by binding tag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.NewsVO;

public class HomeNewsItemBinding extends HomeNewsItemBaseBinding {

    /**
     * No included layouts, so mapBindings only resolves this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding expression are found by id and land in the given slots. Of the 4
        // slots passed to mapBindings, slots 0 and 1 hold the root and the bound text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typename, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
    }

    // views
    @NonNull
    private final RelativeLayout mRoot;
    /**
     * Bit 1 means news changed and bit 2 means rebind everything. The field starts with all bits
     * set, and the constructor's invalidateAll replaces that with 2.
     */
    private long mDirtyFlags = -1L;

    public HomeNewsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the views into a 4-element array first, so the private constructor can cast
        // fixed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeNewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find each bound view; the root then gets its tag from
        // setRootTag.
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Makes the first binding pass write the title even if setNews is never called.
        invalidateAll();
    }

    @Override
    public void setNews(@Nullable NewsVO news) {
        // The object is stored before the flag is raised, so the pass that the flag triggers reads
        // the new value.
        this.news = news;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 24 is the same variable id that setVariable accepts.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setNews arriving mid-pass raises
        // bit 1 again and gets its own pass. Mask 3 tests bits 1 and 2 together: flags 2 after
        // construction or 1 after setNews both pass, while 0 skips every write.
        long dirtyFlags = 0;
        String newsTitle = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsVO userObject = news;

        if ((dirtyFlags & 3) != 0L) {
            // A null news leaves newsTitle null, and that null is what setText receives.
            if (userObject != null) {
                newsTitle = userObject.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, newsTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each setNews or
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped. Nothing is lost, because
            // executeBindings tests both bits with one mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 24 is handled. A non-NewsVO value for it fails the cast with ClassCastException,
        // and any other id returns false.
        if (24 == variableId) {
            setNews((NewsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
