/*
 * Shows an activity detail page directly, with a collapsing header, a paged comment list and a
 * reply bar. A full load goes detail first: requestDetail, then onDetailLoaded binds the header
 * and adapter and requests the comment page held in pageNumber, and onCommentListLoaded replaces
 * or appends comments. The first successful comment load reveals the content with animations;
 * until then any failure shows the loading mask's error view, whose reload restarts the chain.
 * Replies, deletes, pull-to-refresh and matching refresh events all restart from page 1 with a new
 * detail request.
 */
package cn.telvobex.feparks.function.find;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.transition.Transition;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActDetailBinding;
import cn.telvobex.feparks.function.find.adapter.CommentAdapter;
import cn.telvobex.feparks.model.holder.ActivityRefreshEvent;
import cn.telvobex.feparks.model.protocol.ActivityCommentDelRequest;
import cn.telvobex.feparks.model.protocol.ActivityCommentListRequest;
import cn.telvobex.feparks.model.protocol.ActivityCommentListResponse;
import cn.telvobex.feparks.model.protocol.ActivityDetailRequest;
import cn.telvobex.feparks.model.protocol.ActivityDetailResponse;
import cn.telvobex.feparks.model.protocol.ActivitySaveCommentRequest;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.ViewHelper;
import cn.telvobex.support.component.appbar.AppBarOffsetListener;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ActDetailActivity2 extends BaseActivity implements CommentAdapter.CommentActionListener {

    public static String JOIN_COUNT_KEY = "JOIN_COUNT";
    /**
     * Intent extra key for the activity id used by every detail, comment, reply and refresh-event
     * check.
     */
    public static String ACT_ID_KEY = "ACT_ID";
    /**
     * Intent extra holding the image URL bound to the header image in onCreate, before any data
     * loads.
     */
    public static String ACT_IMG_URL_KEY = "ACT_IMG_URL";

    private ActDetailBinding binding;

    private CommentAdapter adapter;
    private UserVO user;
    private String activityId;
    private String imageUrl;
    /**
     * Comment page to request next; page 1 replaces the list, higher pages append, and a failed
     * later page is stepped back in onFailure.
     */
    private int pageNumber = 1;
    /**
     * True until the first comment list arrives; it gates the one-time reveal and decides whether
     * a failure shows the full error mask.
     */
    private boolean firstLoad = true;

    /**
     * Pull-to-refresh restarts from the detail request and so reloads the header too, while
     * load-more only asks for the next comment page.
     */
    public SwipeRefreshRecyclerView.OnLoadMoreListener refreshListener = new SwipeRefreshRecyclerView.OnLoadMoreListener() {
        @Override public void onRefresh() {
            pageNumber = 1;
            requestDetail();
        }

        @Override public void onLoadMore() {
            pageNumber += 1;
            requestCommentList();
        }
    };

    private ActivityDetailResponse activityDetail;

    private void onCommentListLoaded(ActivityCommentListResponse response) {
        List<CommentVO> commentList = response.getCommentList();
        // A first page replaces whatever the adapter held, so a reload never mixes old and new
        // comments.
        if (pageNumber == 1) {
            adapter.replaceData(commentList);
        } else {
            adapter.addData(commentList);
        }
        binding.listView.finishLoadMore(true);
        // A page with fewer than 10 comments, or none, is taken as the last and load-more stops;
        // for example a page of 10 keeps it on, a page of 7 ends it.
        if (commentList == null || commentList.size() < 10) {
            binding.listView.stopLoadMore();
        }

        showContent();
    }

    /**
     * Stores the detail for join and binds it before comments are requested, so comments are only
     * fetched after the detail has loaded.
     */
    private void onDetailLoaded(ActivityDetailResponse detail) {
        activityDetail = detail;
        binding.headerLayout.bindDetail(detail);
        adapter.bindDetail(detail);
        requestCommentList();
    }

    /**
     * When the return shared-element transition starts, the list and header are hidden so they are
     * not drawn while it runs; the other callbacks do nothing.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP) private void setupSharedElementTransition() {
        getWindow().getSharedElementReturnTransition().addListener(new Transition.TransitionListener() {
            @Override public void onTransitionStart(Transition transition) {
                binding.listView.setVisibility(View.GONE);
                binding.listView.getListView().setVisibility(View.GONE);
                binding.headerLayout.getRoot().setVisibility(View.GONE);
            }

            @Override public void onTransitionEnd(Transition transition) {

            }

            @Override public void onTransitionCancel(Transition transition) {

            }

            @Override public void onTransitionPause(Transition transition) {

            }

            @Override public void onTransitionResume(Transition transition) {

            }
        });
    }

    private void requestDetail() {
        final ActivityDetailRequest request = new ActivityDetailRequest();
        request.setId(activityId);
        request(request, ActivityDetailResponse.class);
    }

    private void showDeleteDialog(final CommentVO comment) {
        // Confirming dismisses the dialog and sends the delete; cancel only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.del_comment_confirm));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                deleteComment(comment);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void requestCommentList() {
        final ActivityCommentListRequest listRequest = new ActivityCommentListRequest();
        listRequest.setId(activityId);
        // The page number is sent as a string.
        listRequest.setPageNumber(pageNumber + "");
        request(listRequest, ActivityCommentListResponse.class);
    }

    private void onReplySent() {
        binding.commentLayout.replyEdit.setText("");
        binding.commentLayout.replyEdit.clearFocus();
        SystemHelper.hideKeyboard(this, binding.commentLayout.replyEdit);
        Toast.makeText(this, getString(R.string.reply_success), Toast.LENGTH_SHORT).show();

        reload();
    }

    private void showContent() {
        // Runs only for the first comment load; later loads skip the reveal and its animations.
        if (firstLoad) {
            firstLoad = false;

            binding.listView.setVisibility(View.VISIBLE);
            binding.listView.getListView().setVisibility(View.VISIBLE);
            binding.image.setVisibility(View.VISIBLE);
            binding.commentLayout.getRoot().setVisibility(View.VISIBLE);
            binding.loadingMaskView.hide();

            // For example, if config_mediumAnimTime is 400 ms, the image fades in over 400 ms
            // while the list and reply bar slide in over 600 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.image, "alpha", 0, 1);
            animator.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
            animator.start();

            Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
            anim.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime) + 200);
            // The same Animation instance drives both the list and the reply bar, so they move in
            // step.
            binding.listView.startAnimation(anim);
            binding.commentLayout.getRoot().startAnimation(anim);
        }
    }

    public void reload() {
        // firstLoad is not reset here, so a reload neither replays the reveal nor shows the full
        // error mask if it fails.
        binding.listView.reset();
        pageNumber = 1;
        requestDetail();
    }

    public void deleteComment(CommentVO vo) {
        final ActivityCommentDelRequest request = new ActivityCommentDelRequest();
        request.setId(vo.getId());
        request(request, Response.class);
        showLoadingDialog();
    }

    public void addComment(View view) {
        // Empty input shakes the tapped view instead of sending a request.
        if (StringUtils.isEmpty(binding.commentLayout.replyEdit.getText().toString())) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake_error);
            view.startAnimation(anim);
            return;
        }

        final ActivitySaveCommentRequest request = new ActivitySaveCommentRequest();
        request.setId(activityId);
        request.setContent(binding.commentLayout.replyEdit.getText().toString());
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override public void onCommentAction(CommentVO vo) {
        // Only the current user's own comments open the delete dialog; other taps are ignored.
        if (!vo.getUserid().equals(user.getUserID())) {
            return;
        }

        showDeleteDialog(vo);
    }

    public void join(View view) {
        // Uses the detail stored by onDetailLoaded; the checks run in order, first match wins, and
        // the join screen opens only when none of them match.
        if ("1".equals(activityDetail.getActiveStatus())) {
            Toast.makeText(this, getString(R.string.act_cancel), Toast.LENGTH_SHORT).show();
        } else if ("0".equals(activityDetail.getActiveStatus())) {
            Toast.makeText(this, getString(R.string.act_end), Toast.LENGTH_SHORT).show();
        } else if ("1".equals(activityDetail.getIsEnroll())) {
            Toast.makeText(this, getString(R.string.already_join), Toast.LENGTH_SHORT).show();
        } else if ("1".equals(activityDetail.getActiveRange()) && "1".equals(user.getUserType())) {
            Toast.makeText(this, getString(R.string.error_general_act), Toast.LENGTH_SHORT).show();
        } else {
            startActivity(ActJoinActivity.newIntent(this, activityDetail));
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityId = getIntent().getStringExtra(ACT_ID_KEY);
        imageUrl = getIntent().getStringExtra(ACT_IMG_URL_KEY);

        binding = DataBindingUtil.setContentView(this, R.layout.act_detail2);
        binding.setImageUrl(imageUrl);
        setupToolbar(binding, true);
        setToolbarTitle("");

        user = UserManager.getInstance().getUser();
        EventBus.getDefault().register(this);
        // The header's join button is themed before any data arrives.
        ViewHelper.decorateViews(binding.headerLayout.actionButton);

        // The title shows only while the app bar is fully collapsed; every other state clears it.
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, AppBarState state) {
                switch (state) {
                    case COLLAPSED:
                        setToolbarTitle(getString(R.string.act_detail));
                        break;
                    default:
                        setToolbarTitle("");
                        break;
                }
            }
        });

        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override public void onReload() {
                reload();
            }
        });

        // The shared-element return transition API exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupSharedElementTransition();
        }

        // The adapter and list listeners are wired before the first request, so its response
        // always finds them in place.
        adapter = new CommentAdapter(this);
        binding.listView.setAdapter(adapter);
        adapter.setListener(this);
        binding.listView.setListener(refreshListener);

        requestDetail();
    }

    public void onEventMainThread(ActivityRefreshEvent event) {
        if (event.getActivityId().equals(activityId)) {
            reload();
        }
    }

    /**
     * Before the first content, any failure shows the error mask. After that, a failed comment
     * page steps pageNumber back so the next load-more retries it: a failed page 3 leaves it at 2,
     * and load-more asks for 3 again, while page 1 stays 1. All other failures go to the base
     * handler.
     */
    @Override protected void onFailure(Request request, String errorCode, String message) {
        if (firstLoad) {
            binding.loadingMaskView.showError();
        } else if (request instanceof ActivityCommentListRequest) {
            if (pageNumber != 1) {
                pageNumber -= 1;
            }
            binding.listView.finishLoadMore(false);
        } else {
            super.onFailure(request, errorCode, message);
        }
    }

    @Override protected void onResponse(Request request, Response response) {
        // Detail and comment loads are dispatched by response type; reply and delete are
        // recognised by request type below.
        if (response instanceof ActivityCommentListResponse) {
            onCommentListLoaded((ActivityCommentListResponse) response);
        } else if (response instanceof ActivityDetailResponse) {
            onDetailLoaded((ActivityDetailResponse) response);
        }

        if (request instanceof ActivitySaveCommentRequest) {
            hiddenLoadingDialog();
            onReplySent();
        } else if (request instanceof ActivityCommentDelRequest) {
            hiddenLoadingDialog();

            // A delete reloads the whole page from page 1, then the toast shows the message
            // carried by the response.
            reload();
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
