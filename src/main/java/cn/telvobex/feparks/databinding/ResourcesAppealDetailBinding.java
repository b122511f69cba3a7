/*
 * Binds a resource appeal detail screen to a ResourcesAppealDetailResponse. setDetail stores the
 * response, sets dirty bit 1 and requests a rebind. executeBindings then reads seven getters,
 * prefixes the publish time with a fixed label, passes the avatar url to
 * ViewBindings.loadHeadImage and writes six text views. Slots 1 to 7 of the eleven-slot array come
 * from binding tags and have their tags cleared, while the toolbar, call image and container are
 * found by id. setVariable routes id 57 to setDetail, the same id the setter announces.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resource.ResourcesAppealDetailResponse;
import cn.telvobex.support.component.ViewBindings;

public class ResourcesAppealDetailBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    private static final IncludedLayouts sIncludes;
    @NonNull
    public final LinearLayout container;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView avatar;
    @Nullable
    private ResourcesAppealDetailResponse detail;
    /**
     * Bit 1 means the detail changed and bit 2 means invalidateAll; mask 3 in executeBindings
     * catches either.
     */
    private long dirtyFlags;


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView publishTime;
    @NonNull
    public final TextView telText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView publisherText;
    @NonNull
    public final ImageView callImage;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        String userimg = null;
        String res_type = null;
        String publisher = null;
        String cont = null;
        String title = null;
        String pubTime = null;
        String tel = null;
        // The field is read once, so every getter in this pass works on the same response object.
        ResourcesAppealDetailResponse detail = this.detail;
        String detailPubTime = null;
        
        if ((3L & dirtyFlags) != 0L) {
        	
            // A null detail leaves every value null, so the text views receive null and
            // loadHeadImage is passed a null url.
            if (detail != null) {
                userimg = detail.getUserimg();
                res_type = detail.getRes_type();
                publisher = detail.getPublisher();
                cont = detail.getCont();
                title = detail.getTitle();
                pubTime = detail.getPub_time();
                tel = detail.getTel();
            }
            // Built outside the null check, so a missing detail or time still yields the label
            // followed by "null", since Java concatenation renders a null reference that way.
            detailPubTime = "发布时间:" + pubTime;
        }
        if ((dirtyFlags & 3L) != 0L) {
        	
            // The avatar is refreshed in the same pass as the texts, so any new detail reloads the
            // image even if only text fields differ.
            ViewBindings.loadHeadImage(this.avatar, userimg);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.publisherText, publisher);
            TextViewBindingAdapter.setText(this.publishTime, detailPubTime);
            TextViewBindingAdapter.setText(this.typeText, res_type);
            TextViewBindingAdapter.setText(this.contentText, cont);
            TextViewBindingAdapter.setText(this.telText, tel);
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
            // Bit 2 lies inside mask 3, so a full refresh rewrites every bound view with the
            // current detail, or with nulls if none was set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public ResourcesAppealDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Eleven slots: 0 is the root, 1 to 7 are tagged bound views, and 8 to 10 are the id
        // lookups from the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.callImage = (ImageView) bindings[9];
        this.container = (LinearLayout) bindings[10];
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.publisherText = (TextView) bindings[2];
        this.publisherText.setTag(null);
        this.publishTime = (TextView) bindings[7];
        this.publishTime.setTag(null);
        this.typeText = (TextView) bindings[6];
        this.typeText.setTag(null);
        this.contentText = (TextView) bindings[5];
        this.contentText.setTag(null);
        this.telText = (TextView) bindings[3];
        this.telText.setTag(null);
        // The toolbar is typed as View and is nullable, so callers cast and null-check it.
        this.toolbarLayout = (View) bindings[8];
        setRootTag(root);
        this.invalidateAll();
    }

    public void setDetail(@Nullable ResourcesAppealDetailResponse detail) {
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Announces the change under id 57, which setVariable below also routes to this setter.
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ResourcesAppealDetailBinding.sViewsWithIds.put(R.id.toolbar_layout, 8);
        ResourcesAppealDetailBinding.sViewsWithIds.put(R.id.call_img, 9);
        ResourcesAppealDetailBinding.sViewsWithIds.put(R.id.container, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setDetail((ResourcesAppealDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}
