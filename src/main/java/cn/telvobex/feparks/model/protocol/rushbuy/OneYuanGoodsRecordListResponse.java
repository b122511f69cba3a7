/*
 * Holds a list of OneYuanGoodsRecordVO alongside three strings: winningRate, status and
 * isJoinCount.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsRecordVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OneYuanGoodsRecordListResponse extends Response {
    private List<OneYuanGoodsRecordVO> recordList;
    /**
     * winningRate is text, so it must be parsed before any numeric use.
     */
    private String winningRate;
    private String status;
    private String isJoinCount;

    public String getIsJoinCount() {
        return isJoinCount;
    }

    public List<OneYuanGoodsRecordVO> getRecordList() {
        return recordList;
    }

    public String getStatus() {
        return status;
    }

    public String getWinningRate() {
        return winningRate;
    }
}
