/*
 * Shows one topic with its comments and replies and lets the user comment, reply, delete comments
 * or replies, and follow the topic. The topic id travels as the "PARAM" intent extra and feeds
 * both the primary detail request and the comment list request. The primary response binds the
 * topic header and decides whether the reply bar is shown, while list pages are flattened by
 * parseItems into rows typed 5 for comments and 6 for replies. Clicking a row sets the reply
 * target fields that submit uses to choose between reply and comment, and onResponse clears that
 * target and reloads from the top after a save or delete.
 */
package cn.telvobex.feparks.function.topicv4;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicDetailBinding3;
import cn.telvobex.feparks.function.topicv4.detail.TopicDetailAdapter;
import cn.telvobex.feparks.model.protocol.topic.DelTopicCommentReplyRequest;
import cn.telvobex.feparks.model.protocol.topic.DelTopicCommentRequest;
import cn.telvobex.feparks.model.protocol.topic.SaveTopicCommentReplyRequest;
import cn.telvobex.feparks.model.protocol.topic.SaveTopicCommentRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicCommentListRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicCommentListResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicDetailRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicDetailResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.vo.square.CommentAndReplyVO;
import cn.telvobex.feparks.model.vo.square.TopicCommentVO;
import cn.telvobex.feparks.model.vo.square.TopicReplyVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.CustomRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailActivity extends CustomRecyclerViewActivity {

    /**
     * Scroll distance in pixels, 80 dp converted for the screen density, over which the alpha
     * scale in scrollAlpha is spread.
     */
    private static final int scrollThreshold = ScreenUtils.dpToPxRounded(80);

    /**
     * Alpha units per pixel of scroll, set in initBeforeLayout as 255 divided by scrollThreshold;
     * for example, a threshold of 240 px gives 1.0625.
     */
    private float scrollAlpha = 0;
    private TopicDetailAdapter commentAdapter;
    /**
     * Page counter set back to 0 whenever a save or delete reloads the list from the top.
     */
    private int currentPage = 0;
    // Target of a reply; both null when a new comment is posted
    private String replyCommentId = null;
    private String replyUserId = null;

    /**
     * The topic id is stored under "PARAM", and every request built in this activity reads it back
     * from the intent.
     */
    public static Intent createIntent(Context context, String tid) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("PARAM", tid);
        return intent;
    }

    @Override
    protected void initBeforeLayout() {
        super.initBeforeLayout();
        setShowEmptyOnNull(true);
        scrollAlpha = 255.0f / (scrollThreshold);
    }

    @Override
    protected void onPrimaryResponse(Response response) {
        TopicDetailResponse detailResponse = (TopicDetailResponse) response;
        // The header lives in the same adapter as the comment rows, so the topic is bound there
        // rather than into separate views.
        commentAdapter.bindTopic(detailResponse.getTopicDetail());
        // Only an is_reply of "1" shows the reply bar; any other value, null included, hides it.
        if ("1".equals(detailResponse.getTopicDetail().getIs_reply())) {
            ((TopicDetailBinding3) binding).replyLayout.setVisibility(View.VISIBLE);
        } else {
            ((TopicDetailBinding3) binding).replyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setToolbarTitle("话题详情");
    }

    /**
     * The View parameter matches the signature Android uses for click handlers declared in a
     * layout.
     */
    public void close(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_v4_detail;
    }

    @Override
    protected Class<? extends Response> getPrimaryResponseClass() {
        return TopicDetailResponse.class;
    }

    @Override
    public Request createListRequest() {
        // Comments are loaded by topic id; the topic itself comes from createPrimaryRequest.
        return new TopicCommentListRequest(getIntent().getStringExtra("PARAM"));
    }

    @Override
    protected Request createPrimaryRequest() {
        TopicDetailRequest request = new TopicDetailRequest();
        request.setTid(getIntent().getStringExtra("PARAM"));
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return TopicCommentListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        commentAdapter = new TopicDetailAdapter(this);
        commentAdapter.setCommentListener(new TopicDetailAdapter.CommentListener() {
            @Override
            public void onCommentClick(CommentAndReplyVO bean) {
                // A type 5 row wraps a comment, so the reply targets that comment and its author.
                // Other rows wrap a reply, and the target becomes the comment that reply belongs
                // to plus the user stored as its reply user.
                if (bean.getType() == 5) {
                    TopicCommentVO com = bean.getCom();
                    replyCommentId = com.getId();
                    replyUserId = com.getUserid();
                    ((TopicDetailBinding3) binding).replyEditText.setHint("回复" + com.getUsername());
                    // The hint names the user being answered; with both target fields now set,
                    // submit will send a reply.
                    SystemHelper.showKeyboardDelayed(TopicDetailActivity.this, ((TopicDetailBinding3) binding).replyEditText);
                } else {
                    TopicReplyVO rep = bean.getRep();
                    replyCommentId = rep.getCommentid();
                    replyUserId = rep.getReplyuserid();
                    ((TopicDetailBinding3) binding).replyEditText.setHint("回复" + rep.getReplyusername());
                    SystemHelper.showKeyboardDelayed(TopicDetailActivity.this, ((TopicDetailBinding3) binding).replyEditText);
                }
            }

            @Override
            public void onFollowClick(String isFollow) {
                followTopic(isFollow);
            }

            @Override
            public void onCommentLongClick(CommentAndReplyVO bean) {
                if (bean.getType() == 5) {
                    // A comment is deleted by its id with an empty user id, while a reply passes
                    // its own id and its reply user id.
                    showDeleteDialog(5, bean.getCom().getId(), "");
                } else {
                    showDeleteDialog(6, bean.getRep().getId(), bean.getRep().getReplyuserid());
                }
            }
        });
        return commentAdapter;
    }

    @Override
    public SwipeRefreshRecyclerView findRecyclerView(ViewDataBinding binding) {
        return getRecyclerView((TopicDetailBinding3) binding);
    }

    /**
     * Points the generic list handling at this layout's listView; findRecyclerView only adds the
     * cast.
     */
    public SwipeRefreshRecyclerView getRecyclerView(TopicDetailBinding3 binding) {
        return binding.listView;
    }

    @Override
    public LoadingMaskView getMaskView(ViewDataBinding binding) {
        return getLoadingView((TopicDetailBinding3) binding);
    }

    public LoadingMaskView getLoadingView(TopicDetailBinding3 binding) {
        return binding.loadingMaskView;
    }

    public void sendComment() {
        // Blank text only shows a toast, and nothing is sent.
        if (StringUtils.isEmpty(((TopicDetailBinding3) binding).replyEditText.getText().toString())) {
            ToastUtils.showToast("评论内容不能为空");
        } else {
            SaveTopicCommentRequest request = new SaveTopicCommentRequest();
            request.setTid(getIntent().getStringExtra("PARAM"));
            request.setContent(((TopicDetailBinding3) binding).replyEditText.getText().toString());
            // onResponse recognises the answer by the SaveTopicCommentRequest class.
            request(request, Response.class);
            showLoadingDialog();
        }
    }

    public void sendReply() {
        if (StringUtils.isEmpty(((TopicDetailBinding3) binding).replyEditText.getText().toString())) {
            ToastUtils.showToast("回复内容不能为空");
        } else {
            SaveTopicCommentReplyRequest request = new SaveTopicCommentReplyRequest();
            // Uses the target set by onCommentClick; submit routes here only when both fields are
            // non-empty.
            request.setCommentid(replyCommentId);
            request.setCommentuserid(replyUserId);
            request.setContent(((TopicDetailBinding3) binding).replyEditText.getText().toString());
            request(request, Response.class);
            showLoadingDialog();
        }

    }

    @Override
    protected void onResponse(Request originRequest, Response response) {
        super.onResponse(originRequest, response);
        if (originRequest instanceof SaveTopicCommentRequest ||
                originRequest instanceof SaveTopicCommentReplyRequest) {
            hiddenLoadingDialog();
            // After a save, the keyboard, text, hint and reply target are reset, so the next
            // submit posts a plain comment unless a row is clicked again.
            SystemHelper.hideKeyboardFromFocus(this);
            ((TopicDetailBinding3) binding).replyEditText.setText("");
            ((TopicDetailBinding3) binding).replyEditText.setHint(R.string.reply_hint);
            replyCommentId = null;
            replyUserId = null;
            ToastUtils.showToast(response.getErrorMessage());
            // Reloads from the first page so the new comment or reply shows up in the flattened
            // list.
            scrollToTopAndRefresh();
            currentPage = 0;
        } else if (originRequest instanceof DelTopicCommentRequest ||
                originRequest instanceof DelTopicCommentReplyRequest) {
            hiddenLoadingDialog();
            ToastUtils.showToast(response.getErrorMessage());
            // The whole list is reloaded rather than one row removed, since a comment's replies
            // sit in separate rows after it.
            scrollToTopAndRefresh();
            currentPage = 0;
        } else if (originRequest instanceof TopicFollowRequest) {
            hiddenLoadingDialog();
            // The adapter flips the follow state it shows; the value that was sent is not read
            // back here.
            commentAdapter.toggleFollow();
        }
    }

    @Override
    public List parseItems(Response response) {
        TopicCommentListResponse listResponse = (TopicCommentListResponse) response;
        // Each comment becomes a type 5 row followed by one type 6 row per reply; for example,
        // comment A with replies r1 and r2, then comment B with none, gives the rows A, r1, r2, B.
        List<CommentAndReplyVO> adapterList = new ArrayList();
        List<TopicCommentVO> commentList = listResponse.getTopicCommentList();
        // Flatten each comment followed by its replies
        for (int i = 0; i < commentList.size(); i++) {
            TopicCommentVO bean = commentList.get(i);
            CommentAndReplyVO vo = new CommentAndReplyVO();
            vo.setType(5);
            vo.setCom(bean);
            adapterList.add(vo);
            // A null or empty reply list adds no rows after its comment.
            if (bean.getReplyList() != null && bean.getReplyList().size() != 0) {
                for (TopicReplyVO rep : bean.getReplyList()) {
                    CommentAndReplyVO replyVO = new CommentAndReplyVO();
                    replyVO.setType(6);
                    replyVO.setRep(rep);
                    adapterList.add(replyVO);
                }
            }
        }
        return adapterList;
    }

    // Replies when a comment is targeted, otherwise posts a new comment
    public void submit(View view) {
        // Both ids must be non-empty; a target with only one of them set falls back to posting a
        // new comment.
        if (StringUtils.isNotEmpty(replyCommentId) && StringUtils.isNotEmpty(replyUserId)) {
            sendReply();
        } else {
            sendComment();
        }
    }

    /**
     * type chooses the request: 6 deletes a reply by its rid together with its reply user id, and
     * any other value deletes a comment by id within this topic.
     */
    private void showDeleteDialog(int type, String id, String userid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.del_comment_confirm));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The confirm dialog closes before sending, and the loading dialog then covers the
                // wait until onResponse.
                dialog.dismiss();
                if (type == 6) {
                    DelTopicCommentReplyRequest request = new DelTopicCommentReplyRequest();
                    request.setRid(id);
                    request.setReplyuserid(userid);
                    request(request, Response.class);
                } else {
                    DelTopicCommentRequest request = new DelTopicCommentRequest();
                    request.setCommentid(id);
                    request.setTid(getIntent().getStringExtra("PARAM"));
                    request(request, Response.class);
                }
                showLoadingDialog();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * isFollow is sent exactly as the adapter supplies it; when the answer arrives, onResponse
     * toggles the state the adapter shows.
     */
    public void followTopic(String isFollow) {
        TopicFollowRequest request = new TopicFollowRequest();
        request.setTid(getIntent().getStringExtra("PARAM"));
        request.setIs_follow(isFollow);
        request(request, Response.class);
        showLoadingDialog();
    }
}
