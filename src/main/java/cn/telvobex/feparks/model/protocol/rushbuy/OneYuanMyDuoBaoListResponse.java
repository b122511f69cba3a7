/*
 * Holds a list of OneYuanDuoBaoNoVO under myDuobaoList; getMyDuobaoList returns that list itself,
 * not a copy.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanDuoBaoNoVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OneYuanMyDuoBaoListResponse extends Response {
    private List<OneYuanDuoBaoNoVO> myDuobaoList;

    public List<OneYuanDuoBaoNoVO> getMyDuobaoList() {
        return myDuobaoList;
    }
}
