/*
 * Hosts a topic's detail page. A TopicDetailFragment from the layout shows the topic and its
 * flattened comment list, and a reply box posts new comments or replies. onCreate wires the
 * fragment's load callback and item clicks to this activity. Tapping your own comment or reply
 * asks to delete it. Tapping someone else's switches the box into reply mode through replyTarget,
 * isTopicComment and replyRequest. addComment sends either a topic comment or that reply, and
 * onResponse reloads the list, inserts the reply locally, or handles a deletion.
 */
package cn.telvobex.feparks.function.find;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReplyBinding3;
import cn.telvobex.feparks.function.find.adapter.TopicCommentAdapter;
import cn.telvobex.feparks.model.protocol.BusinessCommonResponse;
import cn.telvobex.feparks.model.protocol.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.TopicSaveCommentReplyRequest;
import cn.telvobex.feparks.model.protocol.TopicSaveCommentRequest;
import cn.telvobex.feparks.model.vo.square.CommentAndReplyVO;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.UserManager;

public class TopicDetailActivity extends BaseActivity implements TopicDetailFragment.CommentsLoadedListener, TopicCommentAdapter.OnCommentItemClickListener {
    private ReplyBinding3 binding;

    /**
     * The topic id travels under the "topicType" key, which TopicDetailFragment reads in
     * onPreCreateView.
     */
    public static Intent newIntent(Context context, TopicVO topicVO) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicType", topicVO.getId());
        intent.putExtra("praiseCount", topicVO.getPraiseCount());
        intent.putExtra("commentCount", topicVO.getCommentCount());
        intent.putExtra("isPraise", topicVO.getIsPraise());
        return intent;
    }

    /**
     * Only the id is passed; the praise and count extras are absent.
     */
    public static Intent newIntentForTopicId(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicType", topicId);
        return intent;
    }

    private TopicDetailFragment fragment;
    /**
     * True means the next send is a top-level topic comment. It becomes false on a reply click and
     * true again after a reply succeeds.
     */
    private Boolean isTopicComment = true;
    private CommentAndReplyVO replyTarget;
    private TopicSaveCommentReplyRequest replyRequest;

    /**
     * type is "2" for a comment and "3" for a reply, as chosen in onCommentItemClick. The request
     * is sent only when the user confirms.
     */
    private void confirmDelete(final String type, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.del_comment_confirm));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                TopicDelRequest delRequest = new TopicDelRequest();
                delRequest.setId(id);
                delRequest.setType(type);
                request(delRequest, Response.class);
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Reveals the reply box once a comment list has been parsed, so it stays hidden until then.
     */
    @Override public void onCommentsLoaded() {
        if (binding.replyLayout.getVisibility() == View.GONE) {
            binding.replyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicking your own item offers deletion. Clicking someone else's switches the box to reply
     * mode. In reply mode replyTarget is set and later tells addComment where to insert the new
     * reply.
     */
    @Override public void onCommentItemClick(CommentAndReplyVO item) {
        String currentUserId = UserManager.getInstance().getUser().getUserID();
        // For reply rows the fragment sets userID to the reply's author, so this compares the
        // author of the tapped entry itself.
        if (item.getUserID().equals(currentUserId)) {
            // own entries: a comment or a reply
            switch (item.getType()) {
                case CommentAndReplyVO.COMMENT:
                    confirmDelete("2", item.getCom().getId());
                    break;

                case CommentAndReplyVO.REPLY:
                    confirmDelete("3", item.getRep().getId());
                    break;
            }
        } else {
            replyTarget = item;
            isTopicComment = false;

            replyRequest = new TopicSaveCommentReplyRequest();
            // item.getId() is the parent comment's id for both row kinds, because the fragment
            // gives every reply row its comment's id.
            replyRequest.setCommentid(item.getId());
            replyRequest.setCommentuserid(item.getUserID());

            // Clears any draft and names the addressee in the hint before the keyboard appears.
            binding.replyEditText.setText("");
            switch (item.getType()) {
                case CommentAndReplyVO.COMMENT:
                    binding.replyEditText.setHint("回复" + item.getCom().getUsername());
                    break;
                case CommentAndReplyVO.REPLY:
                    binding.replyEditText.setHint("回复" + item.getRep().getReplyusername());
                    break;
            }

            SystemHelper.showKeyboardDelayed(this, binding.replyEditText);
        }
    }

    public void addComment(View view) {
        String commentText = binding.replyEditText.getText().toString();
        if (StringUtils.isEmpty(commentText)) {
            Toast.makeText(this, getString(R.string.input_reply), Toast.LENGTH_SHORT).show();
            return;
        }

        // The flag picks the request type. In reply mode the prepared replyRequest only needs its
        // content.
        if (isTopicComment) {
            TopicSaveCommentRequest request = new TopicSaveCommentRequest();
            request.setTopicid(fragment.getTopicId());
            request.setContent(binding.replyEditText.getText().toString());
            request(request, BusinessCommonResponse.class);
        } else {
            replyRequest.setContent(binding.replyEditText.getText().toString());
            request(replyRequest, BusinessCommonResponse.class);
        }

        // Shown after the request is sent; both success branches in onResponse hide it.
        showLoadingDialog();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.topic_detail);

        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.detail_topic));

        // The layout must hold this fragment under R.id.content. Its adapter, built in
        // createAdapter, has to exist here for the click listener to attach.
        fragment = (TopicDetailFragment) getFragmentManager().findFragmentById(R.id.content);
        fragment.setListener(this);
        fragment.getAdapter().setCommentItemListener(this);
    }

    @Override protected void onResponse(Request originRequest, Response response) {
        super.onResponse(originRequest, response);

        if (originRequest instanceof TopicSaveCommentRequest) {
            hiddenLoadingDialog();
            SystemHelper.hideKeyboard(this, binding.replyEditText);
            Toast.makeText(this, getString(R.string.reply_success), Toast.LENGTH_SHORT).show();
            binding.replyEditText.setText("");
            binding.replyEditText.clearFocus();
            // A top-level comment is not inserted locally; resetToTop reloads the list so the new
            // comment comes from the server.
            fragment.resetToTop();
        } else if (originRequest instanceof TopicSaveCommentReplyRequest) {
            hiddenLoadingDialog();
            SystemHelper.hideKeyboard(this, binding.replyEditText);
            Toast.makeText(this, getString(R.string.reply_success), Toast.LENGTH_SHORT).show();
            String replyId = ((BusinessCommonResponse) response).getBusinessId();
            // Reads the text before it is cleared below. The server's business id becomes the new
            // reply's id, and replyTarget sets where it is placed.
            fragment.addComment(replyId, binding.replyEditText.getText().toString(), replyTarget);
            // Returns the box to top-level mode. replyTarget keeps its old value, but only the
            // reply branch reads it.
            isTopicComment = true;
            binding.replyEditText.setText("");
            binding.replyEditText.clearFocus();
        } else if (originRequest instanceof TopicDelRequest) {
            // Deletions are shown by reloading rather than by removing the row locally.
            fragment.resetToTop();
            Toast.makeText(this, getString(R.string.reply_delete_success), Toast.LENGTH_SHORT).show();
        }
    }
}
