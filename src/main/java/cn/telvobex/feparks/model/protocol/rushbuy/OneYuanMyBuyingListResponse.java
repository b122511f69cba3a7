/*
 * Holds a list of OneYuanGoodsVO under buyingList, the same element type the home page lists use.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OneYuanMyBuyingListResponse extends Response {
    private List<OneYuanGoodsVO> buyingList;

    public List<OneYuanGoodsVO> getBuyingList() {
        return buyingList;
    }
}
