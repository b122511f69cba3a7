/*
 * Holds a list of comments, avgScore and totalComment as strings, and a list of nested Type
 * entries.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.CommentVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ResourcrV5CommentListResponse extends Response {
    private List<Type> typelist;
    /**
     * avgScore and totalComment are strings, so numeric display or sums need parsing.
     */
    private String avgScore;
    private List<CommentVO> comments;
    private String totalComment;

    public String getAvgScore() {
        return avgScore;
    }

    public List<CommentVO> getComments() {
        return comments;
    }

    public String getTotalComment() {
        return totalComment;
    }

    public List<Type> getTypelist() {
        return typelist;
    }

    /**
     * Each Type carries an id, a res_name and a check flag; the flag starts false, as a Java
     * boolean does, and setCheck is the only way the class changes it.
     */
    public static class Type {
        private String id;
        private String res_name;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getRes_name() {
            return res_name;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
