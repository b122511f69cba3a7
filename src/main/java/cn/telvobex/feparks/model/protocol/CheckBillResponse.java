/*
 * Reply to a bill check. Client info, totals and detail rows are grouped inside a nested BillInfo,
 * so callers go through getBillInfo first.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.BillCountVO;
import cn.telvobex.feparks.model.vo.BillDetailVO;
import cn.telvobex.feparks.model.vo.KhDetailVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class CheckBillResponse extends Response {
    private BillInfo billInfo;

    public BillInfo getBillInfo() {
        return billInfo;
    }

    /**
     * Each getter returns its field as stored, which is null for any part the reply left out.
     */
    public static class BillInfo {
        private KhDetailVO clientInfo;
        private BillCountVO count;
        private List<BillDetailVO> detailList;

        public KhDetailVO getClientInfo() {
            return clientInfo;
        }

        public BillCountVO getCount() {
            return count;
        }

        public List<BillDetailVO> getDetailList() {
            return detailList;
        }
    }
}
