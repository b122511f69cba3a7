/*
 * Holds a list of OneYuanGoodsWinnerVO under pastList, the element type
 * OneYuanMyWinningListResponse also uses.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OneYuanGoodsPastListResponse extends Response {
    private List<OneYuanGoodsWinnerVO> pastList;

    public List<OneYuanGoodsWinnerVO> getPastList() {
        return pastList;
    }
}
