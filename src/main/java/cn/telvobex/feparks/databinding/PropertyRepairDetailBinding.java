/*
 * Shows the detail of a property repair request. A PropertyRepairDetailResponse is passed in
 * through setResponse or setVariable, and executeBindings turns it into the screen's content:
 * status text, three times, address, contact, phone, up to three pictures, and which areas and
 * buttons are shown. setResponse and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings takes and clears the flags under a lock, then recomputes every value from one
 * snapshot of the response. It writes them to the views only when bit 1 or bit 2 is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.PropertyRepairDetailResponse;
import cn.telvobex.feparks.model.vo.PropertyRepairVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;

public class PropertyRepairDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only views with no bound values are looked up by ID, at slots 15 to 26. Slots 1 to 14 hold
     * the views whose content executeBindings sets, and those get their slots from their layout
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView content;
    @NonNull
    public final LinearLayout contentArea;
    @NonNull
    public final ImageView picFirst;
    @NonNull
    public final ImageView picSecond;
    @NonNull
    public final ImageView picThird;
    @NonNull
    public final LinearLayout evaluateArea;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final ScrollView mainContent;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView createTime;
    @NonNull
    private final TextView acceptTime;
    @NonNull
    private final TextView finishTime;
    @NonNull
    private final TextView address;
    @NonNull
    private final TextView contacts;
    @NonNull
    private final TextView phone;
    @NonNull
    public final ImageView progress1;
    @NonNull
    public final ImageView progress2;
    @NonNull
    public final ImageView progress3;
    @NonNull
    public final LinearLayout progressArea;
    @NonNull
    public final TextView ratingResult;
    @NonNull
    public final TextView replyContent;
    @NonNull
    public final LinearLayout evaluateArea2;
    @NonNull
    public final Button confirmBtn;
    @NonNull
    public final LinearLayout statusArea;
    @NonNull
    public final TextView statusBtn;
    @Nullable
    public final View toolbarLayout;
    /**
     * The object whose values fill the views; it is read only inside executeBindings, and null
     * leaves every bound value null.
     */
    @Nullable
    private PropertyRepairDetailResponse response;
    /**
     * Bit 1 marks a new response and bit 2 a full invalidation; all bits start set so a rebind is
     * pending from the start.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 15);
        sViewsWithIds.put(R.id.main_content, 16);
        sViewsWithIds.put(R.id.content_area, 17);
        sViewsWithIds.put(R.id.status_area, 18);
        sViewsWithIds.put(R.id.status_btn, 19);
        sViewsWithIds.put(R.id.progress_area, 20);
        sViewsWithIds.put(R.id.progress_1, 21);
        sViewsWithIds.put(R.id.progress_2, 22);
        sViewsWithIds.put(R.id.progress_3, 23);
        sViewsWithIds.put(R.id.rating_result, 24);
        sViewsWithIds.put(R.id.reply_content, 25);
        sViewsWithIds.put(R.id.loading_mask_view, 26);
    }

    public PropertyRepairDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 27 slots: the root at 0, the bound views at 1 to 14, and the ID-registered views at 15
        // to 26.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, sViewsWithIds);
        this.content = (TextView) bindings[5];
        // Each bound view's lookup tag is cleared in the same way as the root's.
        this.content.setTag(null);
        this.contentArea = (LinearLayout) bindings[17];
        this.picFirst = (ImageView) bindings[7];
        this.picFirst.setTag(null);
        this.picSecond = (ImageView) bindings[8];
        this.picSecond.setTag(null);
        this.picThird = (ImageView) bindings[9];
        this.picThird.setTag(null);
        this.evaluateArea = (LinearLayout) bindings[6];
        this.evaluateArea.setTag(null);
        this.loadingMaskView = (LoadingMaskView) bindings[26];
        this.mainContent = (ScrollView) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.createTime = (TextView) bindings[10];
        this.createTime.setTag(null);
        this.acceptTime = (TextView) bindings[11];
        this.acceptTime.setTag(null);
        this.finishTime = (TextView) bindings[12];
        this.finishTime.setTag(null);
        this.address = (TextView) bindings[2];
        this.address.setTag(null);
        this.contacts = (TextView) bindings[3];
        this.contacts.setTag(null);
        this.phone = (TextView) bindings[4];
        this.phone.setTag(null);
        this.progress1 = (ImageView) bindings[21];
        this.progress2 = (ImageView) bindings[22];
        this.progress3 = (ImageView) bindings[23];
        this.progressArea = (LinearLayout) bindings[20];
        this.ratingResult = (TextView) bindings[24];
        this.replyContent = (TextView) bindings[25];
        this.evaluateArea2 = (LinearLayout) bindings[13];
        this.evaluateArea2.setTag(null);
        this.confirmBtn = (Button) bindings[14];
        this.confirmBtn.setTag(null);
        this.statusArea = (LinearLayout) bindings[18];
        this.statusBtn = (TextView) bindings[19];
        this.toolbarLayout = (View) bindings[15];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The local copy is not final because the branch tests below OR extra bits into it.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean acceptTimeEmpty = false;
        String statusStr = null;
        String secondPic = null;
        String contentText = null;
        boolean finishTimeEmpty = false;
        String phoneText = null;
        String statusValue = null;
        // Reading the field once means the whole pass uses one response, even if setResponse swaps
        // it meanwhile.
        final PropertyRepairDetailResponse localResponse = this.response;
        int firstPicVisibility = 0;
        int secondPicVisibility = 0;
        String pics = null;
        String acceptTimeValue = null;
        String finishTimeValue = null;
        String addressText = null;
        int picsAreaVisibility = 0;
        String contactsText = null;
        boolean createTimeEmpty = false;
        String createTimeValue = null;
        int confirmBtnVisibility = 0;
        String firstPic = null;
        String thirdPic = null;
        int evaluateAreaVisibility = 0;
        int thirdPicVisibility = 0;
        // 3L covers bit 1 from setResponse and bit 2 from invalidateAll, so either one triggers a
        // full recompute.
        if ((dirtyFlags & 3L) != 0L) {
            // With a null response every value stays null and is passed to the status and string
            // helpers as null.
            if (localResponse != null) {
                contentText = localResponse.getContent();
                phoneText = localResponse.getPhone();
                statusValue = localResponse.getStatus();
                pics = localResponse.getPics();
                acceptTimeValue = localResponse.getAccepttime();
                finishTimeValue = localResponse.getFinishtime();
                addressText = localResponse.getAddress();
                contactsText = localResponse.getContacts();
                createTimeValue = localResponse.getCreatetime();
            }
            statusStr = PropertyRepairVO.getStatusStr(statusValue);
            // equals on the literal cannot throw on a null status. Status "3" and status "4" each
            // select one view below, and any other value selects neither.
            boolean statusIs3 = "3".equals(statusValue);
            boolean statusIs4 = "4".equals(statusValue);
            // Each picture slot takes one item of the pics string by index. The count decides
            // whether the picture area is shown at all.
            secondPic = StringUtils.getSplitItem(pics, 1);
            int picCount = StringUtils.countItems(pics);
            firstPic = StringUtils.getSplitItem(pics, 0);
            thirdPic = StringUtils.getSplitItem(pics, 2);
            acceptTimeEmpty = StringUtils.isEmpty(acceptTimeValue);
            finishTimeEmpty = StringUtils.isEmpty(finishTimeValue);
            createTimeEmpty = StringUtils.isEmpty(createTimeValue);
            if ((dirtyFlags & 3L) != 0L) {
                if (statusIs3) {
                    // Records in the local flag copy which branch the status "3" test took: 524288
                    // when it matched and 262144 otherwise. The paired tests that follow record
                    // their branches the same way.
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (statusIs4) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (acceptTimeEmpty) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (finishTimeEmpty) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (createTimeEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // For example, status "3" gives confirmBtn VISIBLE and evaluateArea2 GONE. Status "4"
            // gives the reverse. Null or any other status leaves both GONE.
            confirmBtnVisibility = statusIs3 ? View.VISIBLE : View.GONE;
            evaluateAreaVisibility = statusIs4 ? View.VISIBLE : View.GONE;
            boolean secondPicEmpty = StringUtils.isEmpty(secondPic);
            // A picture count of 0 hides the whole picture area, whatever the individual items
            // hold.
            boolean noPics = picCount == 0;
            boolean firstPicEmpty = StringUtils.isEmpty(firstPic);
            boolean thirdPicEmpty = StringUtils.isEmpty(thirdPic);
            if ((dirtyFlags & 3L) != 0L) {
                if (secondPicEmpty) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (noPics) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (firstPicEmpty) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (thirdPicEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // INVISIBLE keeps a missing picture's space so the others stay in place. For example,
            // if index 2 yields an empty item while indexes 0 and 1 do not, picThird is INVISIBLE,
            // the first two are VISIBLE, and the area stays VISIBLE because the count is not 0.
            secondPicVisibility = secondPicEmpty ? View.INVISIBLE : View.VISIBLE;
            picsAreaVisibility = noPics ? View.GONE : View.VISIBLE;
            firstPicVisibility = firstPicEmpty ? View.INVISIBLE : View.VISIBLE;
            thirdPicVisibility = thirdPicEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        String createTimeText = null;
        String acceptTimeText = null;
        String finishTimeText = null;
        if ((dirtyFlags & 3L) != 0L) {
            // Times not yet set are shown as "wait"
            createTimeText = createTimeEmpty ? createTime.getResources().getString(R.string.wait) : createTimeValue;
            acceptTimeText = acceptTimeEmpty ? acceptTime.getResources().getString(R.string.wait) : acceptTimeValue;
            finishTimeText = finishTimeEmpty ? finishTime.getResources().getString(R.string.wait) : finishTimeValue;
        }
        // Views are written only inside the same bit test, so a pass started with no relevant bit
        // leaves them untouched.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(content, contentText);
            ViewBindings.loadImage(picFirst, firstPic);
            picFirst.setVisibility(firstPicVisibility);
            ViewBindings.loadImage(picSecond, secondPic);
            picSecond.setVisibility(secondPicVisibility);
            ViewBindings.loadImage(picThird, thirdPic);
            picThird.setVisibility(thirdPicVisibility);
            // evaluateArea follows the picture count, not the status.
            evaluateArea.setVisibility(picsAreaVisibility);
            TextViewBindingAdapter.setText(statusText, statusStr);
            TextViewBindingAdapter.setText(createTime, createTimeText);
            TextViewBindingAdapter.setText(acceptTime, acceptTimeText);
            TextViewBindingAdapter.setText(finishTime, finishTimeText);
            TextViewBindingAdapter.setText(address, addressText);
            TextViewBindingAdapter.setText(contacts, contactsText);
            TextViewBindingAdapter.setText(phone, phoneText);
            // These two visibilities come from the status tests, so at most one of them is
            // VISIBLE.
            evaluateArea2.setVisibility(evaluateAreaVisibility);
            confirmBtn.setVisibility(confirmBtnVisibility);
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
            // Bit 2 is separate from the response bit 1, but both pass the 3L test, so the result
            // is the same full recompute.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public void setResponse(@Nullable PropertyRepairDetailResponse Response) {
        // The field is assigned before the bit is set, so the rebind that the bit causes always
        // sees the new response.
        this.response = Response;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // BR id of the bound variable
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setResponse((PropertyRepairDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}
