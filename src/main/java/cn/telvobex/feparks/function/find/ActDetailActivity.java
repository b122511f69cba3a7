/*
 * Hosts an activity detail screen whose content comes from an ActDetailFragment, adding a reply
 * bar, join button, share icon and a toolbar whose background fades to white as the list scrolls.
 * The fragment and its adapter call back into this class to bind sharing, report whether data
 * exists and pass comment taps. Tapping one's own comment opens a confirm dialog; confirming sends
 * a delete request, while the reply bar sends a save request. onResponse handles both by hiding
 * the loading dialog and reloading the fragment, and an EventBus refresh event for the same
 * activity id reloads it as well.
 */
package cn.telvobex.feparks.function.find;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReplyToolbarBinding;
import cn.telvobex.feparks.function.find.adapter.ActDetailAdapter;
import cn.telvobex.feparks.model.holder.ActivityRefreshEvent;
import cn.telvobex.feparks.model.protocol.ActivityCommentDelRequest;
import cn.telvobex.feparks.model.protocol.ActivityDetailResponse;
import cn.telvobex.feparks.model.protocol.ActivitySaveCommentRequest;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.share.ShareHelper;
import cn.telvobex.support.sysbugfix.SystemBugFixer;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.ConfirmDialog;

import de.greenrobot.event.EventBus;

public class ActDetailActivity extends BaseActivity implements ActDetailFragment.ActDetailFragmentListener,
        ActDetailAdapter.CommentClickListener, ConfirmDialog.ConfirmDialogListener {

    public static String JOIN_COUNT_KEY = "JOIN_COUNT";
    /**
     * Intent extra key under which newIntent stores the activity id that onCreate reads back.
     */
    public static String ACT_ID_KEY = "ACT_ID";

    private ActDetailFragment fragment;
    private UserVO user;
    private ReplyToolbarBinding binding;
    /**
     * Comment waiting for delete confirmation; written by showDeleteConfirm and read by onConfirm.
     */
    private CommentVO selectedComment;
    private String activityId;

    /**
     * Running total of vertical scroll deltas from the list; every reload path sets it back to 0.
     */
    private int scrollY = 0;// 标记上下滑动的距离
    private float alphaPerPixel = 0;// 每个像素点对应的透明度

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, ActDetailActivity.class);
        intent.putExtra(ACT_ID_KEY, id);
        return intent;
    }

    private void showDeleteConfirm(CommentVO comment) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show(getString(R.string.del_comment_confirm));
        dialog.setListener(this);
        // onConfirm reads this field, so it must be set before the user can confirm.
        selectedComment = comment;
    }

    /**
     * Deletes the comment remembered by showDeleteConfirm; onResponse hides the loading dialog
     * shown here once the delete request answers.
     */
    @Override public void onConfirm() {
        final ActivityCommentDelRequest request = new ActivityCommentDelRequest();
        request.setId(selectedComment.getId());
        request(request, Response.class);
        showLoadingDialog();
    }

    /**
     * 分享
     *
     * @param adapter
     * @param detail
     */
    @Override
    public void bindShareButton(final ActivityDetailResponse detail, final ActDetailAdapter adapter) {
        // The icon is shown only when a detail exists and its share flag is exactly "1"; any other
        // value, including null, hides it.
        if (detail != null && "1".equals(detail.getIsShare())) {
            binding.shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share text is read from the adapter at click time, not when the button
                    // is bound, so it reflects the adapter's content at the moment of sharing.
                    ShareHelper.getInstance().share(ActDetailActivity.this, detail.getActiveName(), detail.getShareUrl(), adapter.getPageText(), detail.getActivePosterUrl());
                }
            });
            binding.shareIcon.setVisibility(View.VISIBLE);
        } else {
            binding.shareIcon.setVisibility(View.GONE);
        }
    }

    @Override public void onCommentClick(CommentVO vo) {
        // Only the current user's own comments can be deleted; taps on anyone else's comment are
        // ignored without feedback.
        if(!vo.getUserid().equals(user.getUserID())) {
            return;
        }

        showDeleteConfirm(vo);
    }

    @Override public void onCancel() {
    }

    @Override
    public void setHasData(boolean hasData) {
        // Makes the reply bar visible if it is gone, and shows the join button only when the
        // fragment reports no data.
        if (binding.replyLayout.getVisibility() == View.GONE) {
            binding.replyLayout.setVisibility(View.VISIBLE);
        }
        binding.joinBtn.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    public void addComment(View view) {
        // Empty input shows a prompt and sends no request.
        if(StringUtils.isEmpty(binding.replyEdit.getText().toString())) {
            Toast.makeText(this, getString(R.string.input_reply), Toast.LENGTH_SHORT).show();
            return;
        }

        final ActivitySaveCommentRequest request = new ActivitySaveCommentRequest();
        request.setId(activityId);
        request.setContent(binding.replyEdit.getText().toString());
        request(request, Response.class);
        showLoadingDialog();
    }

    public void close(View view) {
        finish();
    }

    /**
     * Checks run in order and the first match wins: status "1" shows the act_cancel message,
     * status "0" the act_end message, then an existing enrollment, then range "1" for user type
     * "1"; only when none match does the join screen open.
     */
    public void join(View view) {
        ActivityDetailResponse response = fragment.getDetail();
        if("1".equals(response.getActiveStatus())) {
            Toast.makeText(this, getString(R.string.act_cancel), Toast.LENGTH_SHORT).show();
        } else if("0".equals(response.getActiveStatus())) {
            Toast.makeText(this, getString(R.string.act_end), Toast.LENGTH_SHORT).show();
        } else if("1".equals(response.getIsEnroll())) {
            Toast.makeText(this, getString(R.string.already_join), Toast.LENGTH_SHORT).show();
        } else if("1".equals(response.getActiveRange()) && "1".equals(user.getUserType())) {
            Toast.makeText(this, getString(R.string.error_general_act), Toast.LENGTH_SHORT).show();
        } else {
            startActivity(ActJoinActivity.newIntent(this, response));
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityId = getIntent().getStringExtra(ACT_ID_KEY);

        binding = DataBindingUtil.setContentView(this, R.layout.act_detail);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        SystemBugFixer.fix(this);

        // The fragment is looked up right after setContentView, so it must already be attached by
        // then; it is wired to this activity and its adapter's comment taps.
        fragment = (ActDetailFragment) getFragmentManager().findFragmentById(R.id.content);
        fragment.setListener(this);
        fragment.getAdapter().setCommentListener(this);

        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.act_detail));
        // The standard toolbar is hidden; the scroll listener below colors binding.toolbarCustom
        // instead.
        mToolbar.setVisibility(View.GONE);

        user = UserManager.getInstance().getUser();
        // Makes this activity receive ActivityRefreshEvent on the main thread through
        // onEventMainThread.
        EventBus.getDefault().register(this);

        // Example: with 1080, alphaPerPixel is about 0.236, so 540 px of scroll gives alpha 127, a
        // half-transparent white, and anything beyond 1080 px is solid white.
        final int screenWidth = ScreenUtils.getScreenWidthRatio();
        alphaPerPixel = (255.0f / screenWidth);// 每个像素点对应的透明度，最大为255，所以这样设置,这里默认用图片高度做标识，大于此值时则顶部颜色为白色

        fragment.getRefreshView().getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled reports only the change since the last call, so the offset from the
                // top is accumulated here; a negative dy lowers it again.
                scrollY = scrollY + dy;
                if (scrollY > screenWidth) {
                    binding.toolbarCustom.setBackgroundColor(Color.WHITE);
                } else {
                    // While scrollY is at or below the threshold, alpha grows linearly from 0 at
                    // the top to 255 at the threshold.
                    binding.toolbarCustom.setBackgroundColor(Color.argb((int) (scrollY * alphaPerPixel), 255, 255, 255));
                }
                Log.e("Test", "overallYScroll==" + scrollY);
            }
        });
    }

    public void onEventMainThread(ActivityRefreshEvent event) {
        // Events for any other activity id are ignored.
        if (event.getActivityId().equals(activityId)) {
            fragment.reload();
            scrollY=0;
        }
    }

    @Override protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        if(request instanceof ActivitySaveCommentRequest) {
            hiddenLoadingDialog();

            // After a successful reply the input is cleared and unfocused and the keyboard hidden
            // before the fragment reloads to show the new comment.
            binding.replyEdit.setText("");
            binding.replyEdit.clearFocus();
            SystemHelper.hideKeyboard(this, binding.replyEdit);
            Toast.makeText(this, getString(R.string.reply_success), Toast.LENGTH_SHORT).show();

            fragment.reload();
            scrollY=0;
        } else if(request instanceof ActivityCommentDelRequest) {
            hiddenLoadingDialog();

            fragment.reload();
            scrollY=0;
            // The delete toast shows the message carried by the response.
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
