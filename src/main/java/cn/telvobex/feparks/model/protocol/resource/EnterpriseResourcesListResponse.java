/*
 * Holds a list of EnterpriseReourcesVO under enterpriseReourcesList; the getter returns the held
 * list itself, so edits through it change this response.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.feparks.model.vo.EnterpriseReourcesVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class EnterpriseResourcesListResponse extends Response {
    private List<EnterpriseReourcesVO> enterpriseReourcesList;

    public List<EnterpriseReourcesVO> getEnterpriseReourcesList() {
        return enterpriseReourcesList;
    }
}
