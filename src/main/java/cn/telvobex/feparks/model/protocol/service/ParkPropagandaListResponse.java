/*
 * Reply wrapper that adds a ParkPropagandaVO list to the base Response; nothing in the class
 * assigns it, so callers should allow null.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.ParkPropagandaVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ParkPropagandaListResponse extends Response {
    private List<ParkPropagandaVO> parkPropagandaList;

    public List<ParkPropagandaVO> getParkPropagandaList() {
        return parkPropagandaList;
    }
}
