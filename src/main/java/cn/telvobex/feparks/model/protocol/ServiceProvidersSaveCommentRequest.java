/*
 * Request that posts a comment on a service provider. The caller sets the provider id and the
 * text, and the constructor encodes the openKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ServiceProvidersSaveCommentRequest extends Request {
    private String id;
    private String content;
    private String openKey;

    public ServiceProvidersSaveCommentRequest() {
        super.setNamespace("ServiceProvidersSaveCommentRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }
}
