/*
 * Loads one topic's detail and comments into a recycler list. The base fragment sends a
 * TopicDetailRequest as the init request, and its response becomes the adapter's header data. It
 * also sends a TopicCommentListRequest, whose response parseList flattens into comment and reply
 * rows. Header, comment and praise-user clicks open HomePageActivity for that user, a praise click
 * sends TopicPraiseRequest, and addComment lets the host activity insert a posted comment or reply
 * without reloading. topicId is read from the activity intent in onPreCreateView, and both
 * requests use it.
 */
package cn.telvobex.feparks.function.find;

import cn.telvobex.feparks.function.find.adapter.TopicCommentAdapter;
import cn.telvobex.feparks.function.personalhome.HomePageActivity;
import cn.telvobex.feparks.model.protocol.topic.TopicCommentListRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicCommentListResponse;
import cn.telvobex.feparks.model.protocol.TopicDetailRequest;
import cn.telvobex.feparks.model.protocol.TopicDetailResponse;
import cn.telvobex.feparks.model.protocol.TopicPraiseRequest;
import cn.telvobex.feparks.model.vo.square.CommentAndReplyVO;
import cn.telvobex.feparks.model.vo.square.TopicReplyVO;
import cn.telvobex.feparks.model.vo.square.TopicCommentVO;
import cn.telvobex.feparks.model.vo.TopicPraiseVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailFragment extends BaseRecyclerFragment implements TopicCommentAdapter.OnCommentClickListener, TopicCommentAdapter.OnHeaderClickListener, TopicCommentAdapter.OnPraiseUserClickListener, TopicCommentAdapter.OnPraiseClickListener {
    private String topicId;
    private TopicCommentAdapter commentAdapter;
    /**
     * Kept for onHeaderClick, which needs the releasing user's id; it is null until the init
     * response arrives.
     */
    private TopicDetailResponse detailResponse;
    private CommentsLoadedListener commentsLoadedListener;

    /**
     * Notified from parseList each time a comment response is parsed.
     */
    interface CommentsLoadedListener {
        void onCommentsLoaded();
    }

    @Override protected Class<? extends Response> getInitResponseClass() {
        return TopicDetailResponse.class;
    }

    @Override protected Request createInitRequest() {
        return new TopicDetailRequest(topicId);
    }

    @Override protected void onResponseReceived(Response response) {
        this.detailResponse = (TopicDetailResponse) response;
        commentAdapter.bindTopicDetail(detailResponse);
    }

    @Override public LoadMoreAdapter createAdapter() {
        commentAdapter = new TopicCommentAdapter(getActivity());
        return commentAdapter;
    }

    @Override public Class<? extends Response> getListResponseClass() {
        return TopicCommentListResponse.class;
    }

    @Override public Request createListRequest() {
        return new TopicCommentListRequest(topicId);
    }

    /**
     * Example: comment C1 with replies R1 and R2, then C2 with none, becomes [C1, R1, R2, C2]. C1,
     * R1 and R2 all carry C1's id, and each row's userID is its own author. The listener fires
     * first, on every call.
     */
    @Override public List parseList(Response response) {
        if (commentsLoadedListener != null) {
            commentsLoadedListener.onCommentsLoaded();
        }
        TopicCommentListResponse commentListResponse = (TopicCommentListResponse) response;
        List<Object> tempList = new ArrayList<>();
        List<TopicCommentVO> topicCommentVOList = commentListResponse.getTopicCommentList();
        // flatten comments and their replies into one list
        for (int i = 0; i < topicCommentVOList.size(); i++) {
            CommentAndReplyVO typeVO = new CommentAndReplyVO(CommentAndReplyVO.COMMENT);
            TopicCommentVO commentVO = topicCommentVOList.get(i);
            typeVO.setCom(commentVO);
            typeVO.setId(commentVO.getId());
            typeVO.setUserID(commentVO.getUserid());
            tempList.add(typeVO);

            if (commentVO.getReplyList().size() != 0) {
                for (int j = 0; j < commentVO.getReplyList().size(); j++) {
                    CommentAndReplyVO replyTypeVO = new CommentAndReplyVO(CommentAndReplyVO.REPLY);
                    replyTypeVO.setRep(commentVO.getReplyList().get(j));
                    replyTypeVO.setId(commentVO.getId());
                    replyTypeVO.setUserID(commentVO.getReplyList().get(j).getReplyuserid());
                    tempList.add(replyTypeVO);
                }
            }
        }

        return tempList;
    }

    @Override protected void onPreCreateView() {
        super.onPreCreateView();
        // Must happen before the init and list requests are created, since both take topicId.
        topicId = getActivity().getIntent().getStringExtra("topicType");
    }

    @Override protected void onViewReady() {
        super.onViewReady();
        // Registers this fragment for all four adapter click kinds it implements.
        commentAdapter.setPraiseListener(this);
        commentAdapter.setHeaderClickListener(this);
        commentAdapter.setListener(this);
        commentAdapter.setPraiseUserListener(this);
    }

    @Override public void onHeaderClick() {
        startActivity(HomePageActivity.createIntent(getActivity(), detailResponse.getReleaseuserid()));
    }

    @Override public void onCommentClick(TopicCommentVO commentVO) {
        startActivity(HomePageActivity.createIntent(getActivity(), commentVO.getUserid()));
    }

    @Override public void onPraiseUserClick(TopicPraiseVO vo) {
        startActivity(HomePageActivity.createIntent(getActivity(), vo.getUserid()));
    }

    public String getTopicId() {
        return topicId;
    }

    public void setListener(CommentsLoadedListener listener) {
        this.commentsLoadedListener = listener;
    }

    public TopicCommentAdapter getAdapter() {
        return commentAdapter;
    }

    /**
     * A null typeVO adds a new comment at the top. Otherwise a reply is inserted right after
     * typeVO in the flat list. New rows carry the current user's name, id and icon and the fixed
     * time text 刚刚.
     */
    public void addComment(String id, String content, CommentAndReplyVO typeVO) {
        UserVO userVO = UserManager.getInstance().getUser();

        if (typeVO == null) {
            CommentAndReplyVO newItem = new CommentAndReplyVO(CommentAndReplyVO.COMMENT);
            TopicCommentVO commentVO = new TopicCommentVO();
            commentVO.setId(id);
            commentVO.setContent(content);
            commentVO.setUsername(userVO.getNickName());
            commentVO.setUserid(userVO.getUserID());
            commentVO.setUserimg(userVO.getHeaderIcon());
            commentVO.setCreatetime("刚刚");
            newItem.setId(id);
            newItem.setCom(commentVO);
            newItem.setUserID(userVO.getUserID());
            commentAdapter.getData().add(0, newItem);
        } else {
            // indexOf looks for the row the activity captured on click. If that row is no longer
            // in the list, indexOf gives -1 and the reply lands at position 0.
            int index = commentAdapter.getData().indexOf(typeVO);

            CommentAndReplyVO newItem = new CommentAndReplyVO(CommentAndReplyVO.REPLY);
            TopicReplyVO replyVO = new TopicReplyVO();
            replyVO.setId(id);
            replyVO.setReplyuserid(userVO.getUserID());
            replyVO.setReplyusername(userVO.getNickName());
            // A null rep means typeVO is a comment row, so the reply names the comment's author.
            // For a reply row, both branches name that reply's author.
            if (typeVO.getRep() == null) {
                replyVO.setCommentusername(typeVO.getCom().getUsername());
                replyVO.setCommentid(typeVO.getCom().getUserid());
            } else {
                if ("".equals(typeVO.getRep().getCommentusername())) {
                    replyVO.setCommentusername(typeVO.getRep().getReplyusername());
                    replyVO.setCommentid(typeVO.getRep().getReplyuserid());
                } else {
                    replyVO.setCommentusername(typeVO.getRep().getReplyusername());
                    replyVO.setCommentid(typeVO.getRep().getReplyuserid());
                }
            }
            replyVO.setContent(content);
            replyVO.setCreatetime("刚刚");
            newItem.setId(id);
            newItem.setRep(replyVO);
            newItem.setUserID(userVO.getUserID());
            // Example: a target at index 3 puts the new reply at index 4, directly below it.
            commentAdapter.getData().add(++index, newItem);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override public void onPraiseClick() {
        // Sent through the base fragment's sendRequest with the plain Response class.
        sendRequest(new TopicPraiseRequest(topicId), Response.class);
    }
}
