/*
 * Request for the questions and answers of one expert. Its id is fixed in the constructor, next to
 * a freshly encoded openKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ExpertQuestionAnswerListRequest extends Request {
    private String expertid;
    private String openKey;

    public ExpertQuestionAnswerListRequest(String expertid) {
        super.setNamespace("ExpertQuestionAnswerListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        this.expertid = expertid;
    }
}
