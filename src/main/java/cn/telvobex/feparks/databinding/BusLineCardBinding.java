/*
 * Shows a bus line's name and a conditional icon on a card, using a BusLineVO set through setLine
 * or setVariable with id 57. Bit 0x1 marks a new line and bit 0x2 a full invalidation, and
 * executeBindings acts when either is present. The fee text and flight list are exposed by id and
 * never written here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.NoScrollListView;

public class BusLineCardBinding extends ViewDataBinding
         {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
        // These two views are looked up by id into slots 3 and 4; unlike the tagged views, the
        // constructor does not clear their tags.
        sViewsWithIds.put(R.id.fee_tv, 3);
        sViewsWithIds.put(R.id.flight_list_view, 4);
    }
// views
    @NonNull
        public final CardView cardView;
@NonNull
        public final TextView feeView;
@NonNull
        public final NoScrollListView flightListView;
@NonNull
        public final TextView lineNameView;
@NonNull
        private final ImageView jbIcon;
// variables
    @Nullable
        private BusLineVO line;

    public BusLineCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.feeView = (TextView) bindings[3];
        this.flightListView = (NoScrollListView) bindings[4];
        this.lineNameView = (TextView) bindings[1];
        this.lineNameView.setTag(null);
        this.jbIcon = (ImageView) bindings[2];
        this.jbIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLine(@Nullable BusLineVO Line) {
        this.line = Line;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flushFlag = 0;
        synchronized (this) {
            flushFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // variable values
        final BusLineVO line = this.line;
        // Each of the three values repeats the 0x3 mask test. Outside it they stay null or false
        // but are never applied, because the view writes below sit behind the same test.
        final String lineIsJb = ((flushFlag & 0x3L) != 0) ? (line != null ? line.getIs_jb() : null) : null;
        final String lineLineName = ((flushFlag & 0x3L) != 0) ? (line != null ? line.getLine_name() : null) : null;
        // For example, is_jb equal to "1" passes true for jbIcon, while "0", null, or a null line
        // passes false.
        final boolean javaLangStringEqualsLineIsJb1 = ((flushFlag & 0x3L) != 0) ? ("1".equals(lineIsJb)) : false;

        if ((flushFlag & 0x3L) != 0) {
            ViewBindings.setVisibleByValue(this.jbIcon, Boolean.valueOf(javaLangStringEqualsLineIsJb1));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lineNameView, lineLineName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidation bit and lies inside the 0x3 mask, so the next pass rewrites
            // both bound views even if setLine was never called, giving null text and a false icon
            // flag.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setLine((BusLineVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
