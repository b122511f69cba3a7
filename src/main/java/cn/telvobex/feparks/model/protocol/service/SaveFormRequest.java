package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request4RESTful;

import java.util.Map;

/**
 * Sent by FormSubmitHelper as a form post of valueMap to {base}{url}; attachments go first to
 * submitURL.
 */
public class SaveFormRequest extends Request4RESTful {
    private static String URL = "/mobile/form/saveForm";
    private Map<String, Object> valueMap;
    private String submitURL;

    public SaveFormRequest() {
        url = URL;
    }

    public String getSubmitURL() {
        return submitURL;
    }

    public Map<String, Object> getValueMap() {
        return valueMap;
    }

    public void setSubmitURL(String submitURL) {
        this.submitURL = submitURL;
    }

    public void setValueMap(Map<String, Object> valueMap) {
        this.valueMap = valueMap;
    }
}
