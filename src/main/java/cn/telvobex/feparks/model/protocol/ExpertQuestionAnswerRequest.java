/*
 * Request payload sending a question's content to the expert named by expertid. The openKey is
 * computed at construction and is not exposed through accessors.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ExpertQuestionAnswerRequest extends Request {
    private String content;
    private String expertid;
    private String openKey;

    public ExpertQuestionAnswerRequest() {
        super.setNamespace("ExpertQuestionAnswerRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }


    public String getContent() {
        return content;
    }

    public String getExpertid() {
        return expertid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpertid(String expertid) {
        this.expertid = expertid;
    }
}
