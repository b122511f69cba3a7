/*
 * Reply carrying a list of service guides, returned as stored and null when absent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ServiceGuideVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ServiceGuideListResponse extends Response {
    private List<ServiceGuideVO> serviceGuideList;

    public List<ServiceGuideVO> getServiceGuideList() {
        return serviceGuideList;
    }
}
