/*
 * Reply carrying comments on a service provider as CommentVO items, null when absent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ServiceProvidersCommentListResponse extends Response {
    private List<CommentVO> commentList;

    public List<CommentVO> getCommentList() {
        return commentList;
    }
}
