/*
 * Maps a provider list row: name, type name, image, rating and a prefixed comment count are
 * derived from the provider field and written in one pass. The rate string is converted to an int
 * by StringUtils.parseIntQuietly before it reaches the RatingBar, and the image string is handed
 * to ViewBindings.loadImage. A pass runs only when the dirty flags, set to 0x2 by invalidateAll,
 * meet the 0x3 mask in executeBindings, which clears them under a lock.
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

public class ProviderListItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The type-and-comment row is the only view found by id, at slot 6; the bound views at 0
        // to 5 are the ones whose tags are cleared.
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
        // Read once into a local so all getters in this pass use the same object.
        ProviderVO provider = this.provider;
        String providerImg = null;
        String providerName = null;
        String providerTypename = null;
        String providerCommentCount = null;
        // When provider is null the getters are skipped, but the rate conversion and the comment
        // prefix below still run with null inputs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (provider != null) {
                providerName = provider.getName();
                providerTypename = provider.getTypename();
                providerCommentCount = provider.getCommentCount();
                providerImg = provider.getImg();
                cnTelvobexSupportUtilsStringUtilsParseIntQuietlyProviderRate_1 = provider.getRate();
            }
            // The rating shown is this converted int, so a rate of "4" reaches setRating as 4.
            cnTelvobexSupportUtilsStringUtilsParseIntQuietlyProviderRate = cn.telvobex.support.utils.StringUtils.parseIntQuietly(cnTelvobexSupportUtilsStringUtilsParseIntQuietlyProviderRate_1);
            // The prefix is taken from the comment view's resources and concatenated with the
            // count, giving the comment_colon string followed by the count.
            commentTextAndroidStringCommentColonConcatProviderCommentCount = this.commentText.getResources().getString(R.string.comment_colon) + providerCommentCount;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, commentTextAndroidStringCommentColonConcatProviderCommentCount);
            cn.telvobex.support.component.ViewBindings.loadImage(this.providerImage, providerImg);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, cnTelvobexSupportUtilsStringUtilsParseIntQuietlyProviderRate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, providerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, providerTypename);
        }
    }
    public ProviderListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root 0, image 1, name 2, rating 3, type 4, comment 5, type row 6.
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
            // Bit 0x2 falls inside the 0x3 mask, so this forces the whole row to be rebound on the
            // next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
