/*
 * Describes a new topic to save. The constructor fills in the namespace, a freshly encoded open
 * key and the current park code from UserManager; columnid, imgurl and topicname start null and
 * are filled through their setters.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class TopicSaveRequest extends Request {

	public TopicSaveRequest() {
		super.setNamespace("TopicSaveRequest");
		this.openKey = OpenKeyUtils.encodeOpenKey();
		// The park code is copied at construction time, and setParkscode can override it
		// afterwards.
		this.parkscode = UserManager.getInstance().getParkscode();
	};
	
	private String columnid;
	private String imgurl;
	private String parkscode;
	private String topicname;
	private String openKey;
	
	public String getColumnid() {
		return columnid;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getParkscode() {
		return parkscode;
	}

	public String getTopicname() {
		return topicname;
	}

	public void setColumnid(String columnid) {
		this.columnid = columnid;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setParkscode(String parkscode) {
		this.parkscode = parkscode;
	}

	public void setTopicname(String topicname) {
		this.topicname = topicname;
	}

}
