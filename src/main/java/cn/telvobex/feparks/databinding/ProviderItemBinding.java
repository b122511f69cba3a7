/*
 * Binds a ProviderVO to a list row. Name and type name go to text views, the image string goes to
 * ViewBindings.loadImage, the rate string passes through StringUtils.parseIntQuietly into a
 * RatingBar, and the comment count is shown after the comment_colon string resource. setProvider,
 * or setVariable with id 57, stores the provider and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings computes every value in one block and applies them together when either bit
 * is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ProviderVO;

public class ProviderItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the type-and-comment row is found by id, at slot 6; slots 0 to 5 are the root and
        // the bound views, so only those have their tags cleared.
        sViewsWithIds.put(R.id.type_comment, 6);
    }
    // views
    @NonNull
    public final TextView commentText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView providerImage;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final LinearLayout typeLayout;
    // variables
    @Nullable
    private ProviderVO provider;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * A null provider is accepted and still triggers a pass; the getters are then skipped, so
     * every value read from the provider starts as null.
     */
    public void setProvider(@Nullable ProviderVO provider) {
        this.provider = provider;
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
        int cnTelvobexSupportUtilsStringUtilsParseIntQuietlyProviderRate = 0;
        String commentTextAndroidStringCommentColonConcatProviderCommentCount = null;
        java.lang.String cnTelvobexSupportUtilsStringUtilsParseIntQuietlyProviderRate_1 = null;
        ProviderVO provider = this.provider;
        String providerImg = null;
        String providerName = null;
        String providerTypename = null;
        String providerCommentCount = null;
        // The getters run only for a non-null provider, but the two derived values below are
        // computed either way, since they sit outside that check.
        if ((dirtyFlags & 0x3L) != 0) {
            if (provider != null) {
                providerName = provider.getName();
                providerTypename = provider.getTypename();
                providerCommentCount = provider.getCommentCount();
                providerImg = provider.getImg();
                cnTelvobexSupportUtilsStringUtilsParseIntQuietlyProviderRate_1 = provider.getRate();
            }
            // Whatever getRate returned, possibly null, is converted here, and the resulting int,
            // not the raw string, is what setRating receives.
            cnTelvobexSupportUtilsStringUtilsParseIntQuietlyProviderRate = cn.telvobex.support.utils.StringUtils.parseIntQuietly(cnTelvobexSupportUtilsStringUtilsParseIntQuietlyProviderRate_1);
            // The prefix comes from the comment view's own resources and is joined to the count by
            // string concatenation; for a count of 12 the text is the comment_colon string
            // followed by 12.
            commentTextAndroidStringCommentColonConcatProviderCommentCount = this.commentText.getResources().getString(R.string.comment_colon) + providerCommentCount;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, commentTextAndroidStringCommentColonConcatProviderCommentCount);
            // The raw image string, null when there is no provider, is handed to loadImage, which
            // decides how the image view is filled.
            cn.telvobex.support.component.ViewBindings.loadImage(this.providerImage, providerImg);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, cnTelvobexSupportUtilsStringUtilsParseIntQuietlyProviderRate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, providerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, providerTypename);
        }
    }
    public ProviderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots follow the layout: root 0, image 1, name 2, rating 3, type 4, comment 5, type row
        // 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.commentText = (TextView) bindings[5];
        this.commentText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.providerImage = (ImageView) bindings[1];
        this.providerImage.setTag(null);
        this.ratingBar = (RatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.typeText = (TextView) bindings[4];
        this.typeText.setTag(null);
        this.typeLayout = (LinearLayout) bindings[6];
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
            // Bit 0x2 means rebind everything; it shares the 0x3 mask with the setter bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 57 stores the value as the provider through setProvider; any other id leaves state
        // unchanged and returns false.
        if (57 == variableId) {
            setProvider((ProviderVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
