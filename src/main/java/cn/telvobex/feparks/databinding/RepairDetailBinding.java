/*
 * Binds a repair request detail screen. It exposes the progress steps, three rating bars, a reply
 * field and button, and status widgets, and switches some of them by the request's status code.
 * The constructor fills 26 slots: five from layout tags (the root, the progress area, three rating
 * bars and the reply field) and the rest from ids in VIEW_IDS. executeBindings reads the status
 * from the detail field, and from it decides whether to hide the progress area, lock the ratings
 * and disable the reply field.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.PropertyRepairDetailResponse;

public class RepairDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The id-mapped views take slots 6 to 25 and leave 1 to 5 for tagged views, so the array
        // size passed to mapBindings is 26.
        VIEW_IDS.put(R.id.toolbar_layout, 6);
        VIEW_IDS.put(R.id.main_content, 7);
        VIEW_IDS.put(R.id.content_area, 8);
        VIEW_IDS.put(R.id.progress_area, 9);
        VIEW_IDS.put(R.id.progress_1, 10);
        VIEW_IDS.put(R.id.jindu_1, 11);
        VIEW_IDS.put(R.id.progress_2, 12);
        VIEW_IDS.put(R.id.jindu_2, 13);
        VIEW_IDS.put(R.id.progress_3, 14);
        VIEW_IDS.put(R.id.jindu_3, 15);
        VIEW_IDS.put(R.id.score_area, 16);
        VIEW_IDS.put(R.id.reply_btn, 17);
        VIEW_IDS.put(R.id.textView4, 18);
        VIEW_IDS.put(R.id.title, 19);
        VIEW_IDS.put(R.id.content, 20);
        VIEW_IDS.put(R.id.com_people, 21);
        VIEW_IDS.put(R.id.com_time, 22);
        VIEW_IDS.put(R.id.status_area, 23);
        VIEW_IDS.put(R.id.current_static, 24);
        VIEW_IDS.put(R.id.status_btn, 25);
    }

    @NonNull
    public final LinearLayout contentArea;
    @NonNull
    public final TextView currentStaticText;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    public final TextView scoreLabel;
    @NonNull
    public final TextView titleText;
    /**
     * The toolbar slot is cast to a plain View and marked nullable, so callers cannot assume it is
     * present.
     */
    @Nullable
    public final View toolbar;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout progressArea;

    @NonNull
    public final TextView comPeopleText;
    @NonNull
    public final TextView comTimeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView progress1Img;
    @NonNull
    public final ImageView progress2Img;
    @NonNull
    public final ImageView progress3Img;
    @NonNull
    public final TextView jindu1Text;
    @NonNull
    public final TextView jindu2Text;
    @NonNull
    public final TextView jindu3Text;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final RatingBar score1Bar;
    @NonNull
    public final RatingBar score2Bar;
    @NonNull
    public final RatingBar score3Bar;
    @NonNull
    public final Button replyBtn;
    @NonNull
    public final EditText replyEdit;
    @NonNull
    public final LinearLayout scoreArea;
    @NonNull
    public final LinearLayout statusArea;
    @NonNull
    public final TextView statusBtn;

    @Nullable
    private PropertyRepairDetailResponse detail;
    private long dirtyFlags;

    public RepairDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 26, INCLUDES, VIEW_IDS);
        this.comPeopleText = (TextView) bindings[21];
        this.comTimeText = (TextView) bindings[22];
        this.contentText = (TextView) bindings[20];
        this.contentArea = (LinearLayout) bindings[8];
        this.currentStaticText = (TextView) bindings[24];
        this.jindu1Text = (TextView) bindings[11];
        this.jindu2Text = (TextView) bindings[13];
        this.jindu3Text = (TextView) bindings[15];
        this.mainContent = (RelativeLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // progressArea is the tagged view in slot 5 that executeBindings hides. progressLayout is
        // a different view: the one with id progress_area, in slot 9.
        this.progressArea = (LinearLayout) bindings[5];
        this.progressArea.setTag(null);
        this.progress1Img = (ImageView) bindings[10];
        this.progress2Img = (ImageView) bindings[12];
        this.progress3Img = (ImageView) bindings[14];
        this.progressLayout = (LinearLayout) bindings[9];
        this.score1Bar = (RatingBar) bindings[1];
        this.score1Bar.setTag(null);
        this.score2Bar = (RatingBar) bindings[2];
        this.score2Bar.setTag(null);
        this.score3Bar = (RatingBar) bindings[3];
        this.score3Bar.setTag(null);
        this.replyBtn = (Button) bindings[17];
        this.replyEdit = (EditText) bindings[4];
        this.replyEdit.setTag(null);
        this.scoreArea = (LinearLayout) bindings[16];
        this.statusArea = (LinearLayout) bindings[23];
        this.statusBtn = (TextView) bindings[25];
        this.scoreLabel = (TextView) bindings[18];
        this.titleText = (TextView) bindings[19];
        this.toolbar = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String detailStatus = null;
        boolean isEditable = false;
        int progressAreaVisibility = 0;
        boolean isRatingIndicator = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PropertyRepairDetailResponse propertyRepairDetailResponse = this.detail;
        // The status is read only for a new value or a full rebind. A null detail leaves the
        // status null, which matches neither "3" nor "4".
        if ((dirtyFlags & 3) != 0) {
            if (propertyRepairDetailResponse != null) {
                detailStatus = propertyRepairDetailResponse.getStatus();
            }
            boolean isStatus3 = "3".equals(detailStatus);
            boolean isStatus4 = "4".equals(detailStatus);
            if ((dirtyFlags & 3) != 0) {
                if (isStatus4) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. Status "4" hides the progress area and
            // disables the reply field. Status "3" keeps both shown and enabled and makes the
            // ratings editable. Any other status, including null, shows and enables both but keeps
            // the ratings read-only.
            progressAreaVisibility = isStatus4 ? 8 : 0;
            isEditable = !isStatus4;
            // setIsIndicator(true) makes a RatingBar display-only, so users can change the ratings
            // only while the status is "3".
            isRatingIndicator = !isStatus3;
        }
        // Writes happen only when this pass saw bit 0x1 or 0x2. Otherwise the views keep their
        // previous state.
        if ((dirtyFlags & 3) != 0) {
            this.progressArea.setVisibility(progressAreaVisibility);
            this.score1Bar.setIsIndicator(isRatingIndicator);
            this.score2Bar.setIsIndicator(isRatingIndicator);
            this.score3Bar.setIsIndicator(isRatingIndicator);
            this.replyEdit.setEnabled(isEditable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, the full-rebind bit that executeBindings tests through its mask of 3. This
            // way the first frame applies the status rules even while the detail is still null.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
