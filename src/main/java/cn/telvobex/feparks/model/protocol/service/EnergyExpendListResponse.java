/*
 * Reply wrapper carrying a list of EnergyVO series on top of the base Response, readable only
 * through its getter.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.EnergyVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class EnergyExpendListResponse extends Response {
    private List<EnergyVO> energyExpendList;

    public List<EnergyVO> getEnergyExpendList() {
        return energyExpendList;
    }
}
