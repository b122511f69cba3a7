/*
 * Request for the article category list under the namespace "ArticleTypeListRequest". Construction
 * captures an open key from OpenKeyUtils and the current park code from UserManager. Both are
 * fixed from then on unless their setters overwrite them.
 */
package cn.telvobex.feparks.model.protocol.find;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

// 获取文章分类列表
public class ArticleTypeListRequest extends Request {
    public ArticleTypeListRequest() {
        super.setNamespace("ArticleTypeListRequest");

        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.parkscode = UserManager.getInstance().getParkscode();
    }

    private String openKey;
    private String parkscode;

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
