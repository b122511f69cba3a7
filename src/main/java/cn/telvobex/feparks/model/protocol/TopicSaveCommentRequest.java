/*
 * Holds a comment to be saved against a topic; the no-argument constructor only sets the namespace
 * and open key, so topicid and content stay null until their setters are called.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicSaveCommentRequest extends Request {

	public TopicSaveCommentRequest() {
		super.setNamespace("TopicSaveCommentRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	private String topicid;
	private String content;
	private String openKey;

	public String getContent() {
		return content;
	}

	public String getTopicid() {
		return topicid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTopicid(String topicid) {
		this.topicid = topicid;
	}

}
