/*
 * Request for the comments on one service provider, chosen by the id the caller sets. The openKey
 * is encoded when the object is built.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ServiceProvidersCommentListRequest extends Request {
    private String id;
    private String openKey;

    public ServiceProvidersCommentListRequest() {
        super.setNamespace("ServiceProvidersCommentListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public void setId(String id) {
        this.id = id;
    }
}
