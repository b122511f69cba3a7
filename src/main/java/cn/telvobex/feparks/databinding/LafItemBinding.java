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
 * Binds one LafVO to an image and a text view. LafItemAltBinding repeats this code line for line,
 * so a change here belongs there too.
 */
public class LafItemBinding extends LafItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.b_2 sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout contentLayout;

    private long mDirtyFlags = -1;

    public LafItemBinding(@Nullable android.databinding.e bindingComponent, @NonNull View root) {
        // bindings is built in the this(...) argument so the super constructor, which must run
        // first, can receive the image and content views from it.
        this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LafItemBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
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

        // Mask 3 tests bits 1 and 2. i() sets bit 2, so a full rebind always reaches both views.
        if ((dirtyFlags & 3) != 0) {

            if (laf != null) {
                type = laf.getImg();
                text = laf.getContent();
            }

            // Runs even when laf is null, with type still null.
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
