/*
 * Carries a praise action for one topic, identified by the id passed to the constructor, together
 * with an open key encoded once when the object is built.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicPraiseRequest extends Request {

	public TopicPraiseRequest(String topicid) {
		super.setNamespace("TopicPraiseRequest");
		this.openKey = OpenKeyUtils.encodeOpenKey();
		this.topicid = topicid;
	}

	private String openKey;
	private String topicid;

	public String getOpenKey() {
		return openKey;
	}

	public String getTopicid() {
		return topicid;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setTopicid(String topicid) {
		this.topicid = topicid;
	}

	
	
}
