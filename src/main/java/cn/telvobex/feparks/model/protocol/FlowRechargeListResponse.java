/*
 * Reply carrying the flow recharge list, returned as stored and null when the reply held none.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.FlowRechargeVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class FlowRechargeListResponse extends Response {
    private List<FlowRechargeVO> flowRechargeList;

    public List<FlowRechargeVO> getFlowRechargeList() {
        return flowRechargeList;
    }
}
