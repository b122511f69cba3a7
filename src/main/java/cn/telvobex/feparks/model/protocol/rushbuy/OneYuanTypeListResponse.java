/*
 * Holds a list of OneYuanGoodsTypeVO under oytypeList; the getter returns that same list, or null
 * when unset.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsTypeVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OneYuanTypeListResponse extends Response {
    private List<OneYuanGoodsTypeVO> oytypeList;

    public List<OneYuanGoodsTypeVO> getOytypeList() {
        return oytypeList;
    }
}
