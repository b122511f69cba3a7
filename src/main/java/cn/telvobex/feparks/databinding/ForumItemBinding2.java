/*
 * Binds a forum post card from a LafVO that arrives through setLaf or setVariable. executeBindings
 * writes the user name, creation time and content into three text views and loads the head image.
 * It also splits the image string into up to three URLs for the left, middle and right image
 * views. setLaf and invalidateAll mark mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings takes and clears those flags in one locked step, and it writes every view when
 * either bit 1 or bit 2 is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class ForumItemBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two views without binding tags are looked up by id, at slots 8 and 9.
        // mapBindings fills slots 1 to 7 from the views' tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.imgVie_wrap, 9);
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final LinearLayout imageWrap;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageMiddle;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final ImageView userImage;

    /**
     * The constructor's invalidateAll() replaces this -1 with 2. After that, bit 1 marks a new
     * LafVO and bit 2 a full refresh.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private LafVO mLaf;

    public ForumItemBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.cardView = (CardView) bindings[0];
        // Clearing each tagged view's tag removes the marker mapBindings used to find it.
        // container and imageWrap were found by id and keep their tags.
        this.cardView.setTag(null);

        this.container = (LinearLayout) bindings[8];

        this.imageLeft = (ImageView) bindings[5];
        this.imageLeft.setTag(null);

        this.imageMiddle = (ImageView) bindings[6];
        this.imageMiddle.setTag(null);

        this.imageRight = (ImageView) bindings[7];
        this.imageRight.setTag(null);

        this.imageWrap = (LinearLayout) bindings[9];

        this.createTimeText = (TextView) bindings[3];
        this.createTimeText.setTag(null);

        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);

        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);

        this.userImage = (ImageView) bindings[1];
        this.userImage.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets bit 1 and then calls requestRebind(). Because executeBindings() tests mask 3, this bit
     * alone refreshes every view.
     */
    public void setLaf(@Nullable LafVO laf) {
        this.mLaf = laf;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        // This id matches the one setVariable() accepts, so observers of that property are told of
        // the change.
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step keeps any flag that setLaf() sets after
        // this point for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        LafVO laf = mLaf;

        String right = null;
        String createTime = null;
        String middle = null;
        String left = null;
        String userName = null;
        String images = null;
        String head = null;
        String content = null;

        if ((dirtyFlags & 3) != 0) {


            // With a null LafVO every string stays null, so each text view is set to null and each
            // image loader receives null.
            if (laf != null) {
                images = laf.getImg();
                content = laf.getContent();
                head = laf.getUserimg();
                userName = laf.getUsername();
                createTime = laf.getCreatetime();
            }


            String[] imgArr = StringUtils.splitNonEmpty(images);

            // getFromArray returns null for an index past the end. For example, an image string
            // that splits into two items fills left and middle and leaves right null.
            if (imgArr != null) {
                right = getFromArray(imgArr, 2);
                middle = getFromArray(imgArr, 1);
                left = getFromArray(imgArr, 0);
            }
        }

        if ((dirtyFlags & 3) != 0) {

            ViewBindings.loadBannerImage(this.imageLeft, left);
            ViewBindings.loadBannerImage(this.imageMiddle, middle);
            ViewBindings.loadBannerImage(this.imageRight, right);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, createTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
            ViewBindings.loadHeadImage(this.userImage, head);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false to the caller. A value that is not a LafVO fails the cast.
        if (57 == variableId) {
            setLaf((LafVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
