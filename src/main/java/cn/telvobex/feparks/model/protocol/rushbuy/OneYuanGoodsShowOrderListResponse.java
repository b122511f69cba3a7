/*
 * Holds a list of OneYuanGoodsShowOrderVO under showOrderList; the getter returns the held list,
 * null if never set.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsShowOrderVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OneYuanGoodsShowOrderListResponse extends Response {
    private List<OneYuanGoodsShowOrderVO> showOrderList;

    public List<OneYuanGoodsShowOrderVO> getShowOrderList() {
        return showOrderList;
    }
}
