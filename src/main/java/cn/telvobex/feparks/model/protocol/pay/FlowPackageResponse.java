/*
 * Pairs a name with a list of PayTrafficVO entries, both read through getters only.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.feparks.model.vo.PayTrafficVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class FlowPackageResponse extends Response {
    private String name;
    private List<PayTrafficVO> flowpackageList;

    public List<PayTrafficVO> getFlowpackageList() {
        return flowpackageList;
    }

    public String getName() {
        return name;
    }
}
