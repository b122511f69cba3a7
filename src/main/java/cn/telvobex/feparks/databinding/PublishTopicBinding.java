/*
 * Binding that only maps the publish form's views and clears their tags; executeBindings writes
 * nothing. The flag field exists so hasPendingBindings reports true from construction until the
 * first pass, and again after each invalidateAll, which sets it to 1 and requests a rebind. With
 * no variables and no observed fields, setVariable and onFieldChange always return false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.support.gallery.TakePhotoGridView;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.radiogroup.FlowRadioGroup;

/**
 * Holds the topic publishing form: content, photos, the type chooser and the publish button.
 * Nothing is bound from data.
 */
public class PublishTopicBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText topicContent;

    @NonNull
    public final TakePhotoGridView takePhotoGrid;

    @NonNull
    public final TextView chooseTypeButton;

    @NonNull
    public final FlowRadioGroup typeRadioGroup;

    @NonNull
    public final TextView noPublishTypeTip;

    @NonNull
    public final TextView publishButton;

    @NonNull
    public final LoadingMaskView loadingMaskView;

    /**
     * All bits are set, so a pass is reported as pending before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public PublishTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 7 the form views, all found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast must match the view at that tag index in the layout, or construction fails
        // with ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag was only the key mapBindings matched on, so it is cleared once the view is held.
        this.rootLayout.setTag(null);
        this.topicContent = (EditText) bindings[1];
        this.topicContent.setTag(null);
        this.takePhotoGrid = (TakePhotoGridView) bindings[2];
        this.takePhotoGrid.setTag(null);
        this.chooseTypeButton = (TextView) bindings[3];
        this.chooseTypeButton.setTag(null);
        this.typeRadioGroup = (FlowRadioGroup) bindings[4];
        this.typeRadioGroup.setTag(null);
        this.noPublishTypeTip = (TextView) bindings[5];
        this.noPublishTypeTip.setTag(null);
        this.publishButton = (TextView) bindings[6];
        this.publishButton.setTag(null);
        this.loadingMaskView = (LoadingMaskView) bindings[7];
        this.loadingMaskView.setTag(null);
        // setRootTag links the root view to this binding, so the binding can be retrieved from
        // that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the flags are cleared without being read, and that is all a
        // pass does.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
