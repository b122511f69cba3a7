/*
 * Request for the article list, identified by the namespace "ArticleListRequest". Its constructor
 * copies the park code from the UserManager singleton. type starts null and stays so until setType
 * is called.
 */
package cn.telvobex.feparks.model.protocol.find;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

// 文章列表
public class ArticleListRequest extends Request {
    public ArticleListRequest() {
        super.setNamespace("ArticleListRequest");

        // The park code is read from the current UserManager state once, at construction. A later
        // change of park does not reach an object that already exists.
        this.parkscode = UserManager.getInstance().getParkscode();
    }

    /**
     * 类型
     */
    private String type;
    /**
     * 每个园区标识
     */
    private String parkscode;

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
