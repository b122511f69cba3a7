/*
 * Request for one topic's details. The topic id is fixed at construction, and it and the openKey
 * can be read back through getters.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicDetailRequest extends Request {

	public TopicDetailRequest(String topicid) {
		super.setNamespace("TopicDetailRequest");
		this.openKey = OpenKeyUtils.encodeOpenKey();
		this.topicid = topicid;
	}

	/**
	 * Java allows fields to be declared after the constructor. With no initializers, they keep the
	 * values assigned there.
	 */
	private String openKey;
	private String topicid;

	public String getOpenKey() {
		return openKey;
	}

	public String getTopicid() {
		return topicid;
	}
}
