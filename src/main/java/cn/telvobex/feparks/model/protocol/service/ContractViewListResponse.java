/*
 * Reply wrapper that adds a list of ContractVO items to the base Response and exposes it through a
 * single read-only getter.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.ContractVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ContractViewListResponse extends Response {
    private List<ContractVO> contractViewList;

    public List<ContractVO> getContractViewList() {
        return contractViewList;
    }
}
