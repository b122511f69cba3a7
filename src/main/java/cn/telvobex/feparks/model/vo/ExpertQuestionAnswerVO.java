/*
 * A question with the asker's name and image, its text and time string, plus a list of answers.
 * AnswerVO is a nested static class holding only the reply text, under the field name
 * replayContent.
 */
package cn.telvobex.feparks.model.vo;

import java.util.List;

public class ExpertQuestionAnswerVO {
    private List<AnswerVO> answerList;
    private String img;
    private String content;
    private String leaveTimeStr;
    private String username;

    public List<AnswerVO> getAnswerList() {
        return answerList;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getLeaveTimeStr() {
        return leaveTimeStr;
    }

    public String getUsername() {
        return username;
    }

    public static class AnswerVO {
        private String replayContent;

        public String getReplayContent() {
            return replayContent;
        }
    }
}
