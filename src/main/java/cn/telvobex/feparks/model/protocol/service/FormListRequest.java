/*
 * A form submission-history call sent through the RESTful base class. The constructor points the
 * inherited url at the fixed path and fills openKey, and formId selects the form.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 表单历史 提交历史
 */
public class FormListRequest extends Request4RESTful {

    private String openKey;
    private String formId;
    private static String URL = "/mobile/form/reportHistory";

    public FormListRequest() {
        url = URL;
        // isWithHttps is explicitly set to false here, whereas the other RESTful requests in this
        // package keep the inherited value.
        isWithHttps = false;
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getFormId() {
        return formId;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
