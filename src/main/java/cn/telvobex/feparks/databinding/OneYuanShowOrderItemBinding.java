/*
 * Binds one shared-order post card: avatar, username, comment time and content text, hiding the
 * content when it is empty. setRecord, or its alias setOrder, sets bit 0x1, and invalidateAll sets
 * 0x2. executeBindings runs one group under the 0x3 mask, which reads the four getters once and
 * writes them. The image grid, top layout and container are found by id and exposed as public
 * fields, but nothing here writes them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsShowOrderVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.gird.ImageGridView;

public class OneYuanShowOrderItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These three views take slots 5 to 7; slots 0 to 4 come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(R.id.image_grid_view, 7);
    }

    @NonNull
    public final ImageGridView imageGridView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final RelativeLayout container;

    // views
    @NonNull
    private final ImageView avatarImage;

    @NonNull
    private final TextView timeText;

    @NonNull
    private final TextView usernameText;
    // variables

    @Nullable
    private OneYuanGoodsShowOrderVO record;

    // runtime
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

    /**
     * Marks 0x1 and reports property id 57, the id that setVariable maps to this method; the views
     * change on the next executeBindings.
     */
    public void setRecord(@Nullable OneYuanGoodsShowOrderVO Record) {
        this.record = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Has exactly the effect of setRecord, including bit 0x1 and property id 57.
     */
    public void setOrder(@Nullable OneYuanGoodsShowOrderVO order) {
        setRecord(order);
    }
    public OneYuanShowOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the card, 1 to 4 are the bound views, and 5 to 7 are the views found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (RelativeLayout) bindings[5];
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.imageGridView = (ImageGridView) bindings[7];
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.topLayout = (LinearLayout) bindings[6];
        this.usernameText = (TextView) bindings[2];
        this.usernameText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * 0x2 lies inside the 0x3 mask, so it forces the full pass even with no record set.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stringUtilisEmptyRecordContentDmemberRecordContentAndroidVISIBLEGONE = 0;
        java.lang.String recordContent = null;
        java.lang.String recordUsername = null;

        boolean androidDatabindingViewDataBindingSafeUnboxStringUtilisEmptyRecordContentDmember = false;
        java.lang.String recordUserimg = null;
        java.lang.String recordComment_time = null;
        // Reads the field once into a local, so the whole pass uses one record even if setRecord
        // runs in the meantime.
        cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsShowOrderVO record = this.record;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record all four values stay null and are passed on as null; the null
                // content then goes to StringUtils.isEmpty.
                if (record != null) {
                    // read record.comment_time
                    recordComment_time = record.getComment_time();
                    // read record.content
                    recordContent = record.getContent();
                    // read record.userimg
                    recordUserimg = record.getUserimg();
                    // read record.username
                    recordUsername = record.getUsername();
                }


                // read StringUtils.isEmpty(record.content)
                androidDatabindingViewDataBindingSafeUnboxStringUtilisEmptyRecordContentDmember = StringUtils.isEmpty(recordContent);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxStringUtilisEmptyRecordContentDmember) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.isEmpty(record.content) ? View.GONE : View.VISIBLE
                stringUtilisEmptyRecordContentDmemberRecordContentAndroidVISIBLEGONE = ((androidDatabindingViewDataBindingSafeUnboxStringUtilisEmptyRecordContentDmember) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // contentText gets the text even when it will be hidden. Its visibility is GONE when
            // StringUtils.isEmpty(content) returns true, so an empty post takes no space, and
            // VISIBLE otherwise.
            TextViewBindingAdapter.setText(this.contentText, recordContent);
            this.contentText.setVisibility(stringUtilisEmptyRecordContentDmemberRecordContentAndroidVISIBLEGONE);
            // userimg is handed unchanged to ViewBindings.loadHeadImage, a different loader from
            // the loadImage call used for goods pictures.
            ViewBindings.loadHeadImage(this.avatarImage, recordUserimg);
            TextViewBindingAdapter.setText(this.usernameText, recordUsername);
            TextViewBindingAdapter.setText(this.timeText, recordComment_time);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled, and the cast throws ClassCastException for a value of another
        // type. Any other id returns false.
        if (57 == variableId) {
            setRecord((OneYuanGoodsShowOrderVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
