package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

/**
 * Same code as LafItemBinding for another layout. Keep the two in step.
 */
public class LafItemAltBinding extends LafItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.b_2 sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout contentLayout;

    private long mDirtyFlags = -1;

    public LafItemAltBinding(@Nullable android.databinding.e bindingComponent, @NonNull View root) {
        // The array is computed in the this(...) call because super(...) must come first and needs
        // the image and content views from it.
        this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LafItemAltBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);

        this.image.setTag(null);

        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);

        this.content.setTag(null);

        a(root);
        this.i();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        LafVO laf = this.laf;

        String type = null;

        String text = null;

        String imageUrl = null;

        // Mask 3 covers bits 1 and 2. The value 2 set by i() always passes this test.
        if ((dirtyFlags & 3) != 0) {

            if (laf != null) {
                type = laf.getImg();
                text = laf.getContent();
            }

            // Still called when laf is null, with type null.
            imageUrl = StringUtils.firstItem(type);
        }

        if ((dirtyFlags & 3) != 0) {

            ViewBindings.loadImage(this.image, imageUrl);
            android.databinding.a.e.a(this.content, text);
        }

    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void i() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.e();
    }
}
