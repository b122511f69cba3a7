/*
 * Builds a paged topic-list query: the constructor sets the namespace, stores the column id and
 * page number, and reads the park code from the UserManager singleton.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

public class TopicListRequest extends Request {

    public TopicListRequest(String columnid, String pageno) {
        super.setNamespace("TopicListRequest");
        // The park code is copied once, here; a later change in UserManager is not seen unless
        // setParkscode is called.
        this.parkscode = UserManager.getInstance().getParkscode();
        this.columnid = columnid;
        super.setPageNumber(pageno);
    }

    private String columnid;
    private String parkscode;

    public String getColumnid() {
        return columnid;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

}
