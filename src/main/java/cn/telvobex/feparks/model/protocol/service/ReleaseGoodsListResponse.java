/*
 * Reply wrapper carrying a ReleaseGoodsVO list on top of the base Response, with a getter and no
 * setter.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ReleaseGoodsListResponse extends Response {
    private List<ReleaseGoodsVO> releaseGoodsList;

    public List<ReleaseGoodsVO> getReleaseGoodsList() {
        return releaseGoodsList;
    }
}
