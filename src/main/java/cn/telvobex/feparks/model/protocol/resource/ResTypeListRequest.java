/*
 * Resource type list request holding only an openKey, generated at construction and with no
 * accessors in this class.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ResTypeListRequest extends Request {

    private String openKey;

    public ResTypeListRequest() {
        super.setNamespace("ResTypeListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }
}
