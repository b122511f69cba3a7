/*
 * Reply holding progress detail as a map from string keys to string values.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

import java.util.Map;

public class ProgressDetailResponse extends Response {
    private Map<String, String> flowList;

    public Map<String, String> getFlowList() {
        return flowList;
    }
}
