/*
 * Gives direct access to the views of a screen made of a toolbar area, a title, and a progress
 * strip of three image-and-text pairs. It also covers a rating radio group with three buttons, a
 * text input with a reply button, a comment block and a status block. The constructor lets
 * mapBindings gather 26 views by ID, plus the root, into a 27-slot array and then copies each slot
 * into a final field. Nothing is bound into these views, so the dirty flag only records that a
 * rebind was requested: markAllDirty and invalidateAll set it, and executeBindings clears it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class EvaluateDetailBinding extends ViewDataBinding {

    /**
     * Holds 26 IDs at slots 1 to 26; slot 0 is kept for the root, which is why mapBindings is
     * asked for 27 slots below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView comPeople;
    @NonNull
    public final TextView comTime;
    @NonNull
    public final LinearLayout commentArea;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final LinearLayout contentArea;
    @NonNull
    public final TextView currentStatic;
    @NonNull
    public final LinearLayout evaluateArea;
    @NonNull
    public final EditText evaluateContent;
    @NonNull
    public final RadioGroup evaluateLevel;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView jindu1;
    @NonNull
    public final TextView jindu2;
    @NonNull
    public final TextView jindu3;
    @NonNull
    public final RadioButton level1;
    @NonNull
    public final RadioButton level2;
    @NonNull
    public final RadioButton level3;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    public final ImageView progress1;
    @NonNull
    public final ImageView progress2;
    @NonNull
    public final ImageView progress3;
    @NonNull
    public final LinearLayout progressArea;
    @NonNull
    public final Button replyBtn;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout statusArea;
    @NonNull
    public final TextView statusBtn;
    @NonNull
    public final TextView title;
    /**
     * Typed as a plain View, so whatever view class carries the toolbar_layout ID passes the cast.
     */
    @Nullable
    public final View toolbarLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.content_area, 3);
        sViewsWithIds.put(R.id.progress_area, 4);
        sViewsWithIds.put(R.id.progress_1, 5);
        sViewsWithIds.put(R.id.jindu_1, 6);
        sViewsWithIds.put(R.id.progress_2, 7);
        sViewsWithIds.put(R.id.jindu_2, 8);
        sViewsWithIds.put(R.id.progress_3, 9);
        sViewsWithIds.put(R.id.jindu_3, 10);
        // Some field names do not follow their IDs: footerText sits at slot 11 under textView4,
        // and contentText at slot 21 under content. To match a field to the layout, go by the
        // slot, not by the name.
        sViewsWithIds.put(R.id.textView4, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.evaluate_area, 13);
        sViewsWithIds.put(R.id.evaluate_level, 14);
        sViewsWithIds.put(R.id.level_1, 15);
        sViewsWithIds.put(R.id.level_2, 16);
        sViewsWithIds.put(R.id.level_3, 17);
        sViewsWithIds.put(R.id.evaluate_content, 18);
        sViewsWithIds.put(R.id.reply_btn, 19);
        sViewsWithIds.put(R.id.comment_area, 20);
        sViewsWithIds.put(R.id.content, 21);
        sViewsWithIds.put(R.id.com_people, 22);
        sViewsWithIds.put(R.id.com_time, 23);
        sViewsWithIds.put(R.id.status_area, 24);
        sViewsWithIds.put(R.id.current_static, 25);
        sViewsWithIds.put(R.id.status_btn, 26);
    }

    public EvaluateDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each field below reads a fixed slot. Adding a view means adding its ID to sViewsWithIds,
        // raising this count above the new largest slot, and assigning the field from that slot.
        Object[] objs = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        comPeople = (TextView) objs[22];
        comTime = (TextView) objs[23];
        commentArea = (LinearLayout) objs[20];
        contentText = (TextView) objs[21];
        contentArea = (LinearLayout) objs[3];
        currentStatic = (TextView) objs[25];
        evaluateArea = (LinearLayout) objs[13];
        evaluateContent = (EditText) objs[18];
        evaluateLevel = (RadioGroup) objs[14];
        jindu1 = (TextView) objs[6];
        jindu2 = (TextView) objs[8];
        jindu3 = (TextView) objs[10];
        level1 = (RadioButton) objs[15];
        level2 = (RadioButton) objs[16];
        level3 = (RadioButton) objs[17];
        mainContent = (RelativeLayout) objs[2];
        rootLayout = (RelativeLayout) objs[0];
        // Clears the tag that mapBindings used to recognise the root; setRootTag then stores this
        // binding on the root view.
        rootLayout.setTag(null);
        progress1 = (ImageView) objs[5];
        progress2 = (ImageView) objs[7];
        progress3 = (ImageView) objs[9];
        progressArea = (LinearLayout) objs[4];
        replyBtn = (Button) objs[19];
        statusArea = (LinearLayout) objs[24];
        statusBtn = (TextView) objs[26];
        footerText = (TextView) objs[11];
        title = (TextView) objs[12];
        toolbarLayout = (View) objs[1];
        setRootTag(root);

        // Overwrites the -1 from the field initializer with 2; any nonzero value keeps
        // hasPendingBindings true until executeBindings runs.
        markAllDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long prevDirty;
        synchronized (this) {
            prevDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result;
        synchronized (this) {
            if (dirtyFlags != 0) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public void markAllDirty() {
        // Sets the flag before requestRebind, so the scheduled executeBindings finds it nonzero.
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
