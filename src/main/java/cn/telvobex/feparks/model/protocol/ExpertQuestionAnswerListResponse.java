/*
 * Reply carrying one expert's question-and-answer list. The getter returns the stored list itself,
 * or null when absent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ExpertQuestionAnswerVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ExpertQuestionAnswerListResponse extends Response {
    private List<ExpertQuestionAnswerVO> expertQuestionAnswerList;

    public List<ExpertQuestionAnswerVO> getExpertQuestionAnswerList() {
        return expertQuestionAnswerList;
    }
}
