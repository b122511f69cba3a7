/*
 * Returns two BillDetailInfoVO lists, one BillDetailCountVO and a costUrl string.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.feparks.model.vo.BillDetailCountVO;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class GetEnterpriseCostResponse extends Response {
    /**
     * detailCostList and detailList share an element type but are separate fields; each getter
     * returns only its own list, so a caller must pick the one it means.
     */
    private List<BillDetailInfoVO> detailCostList;
    private List<BillDetailInfoVO> detailList;
    private BillDetailCountVO count;
    /**
     * costUrl is returned as raw text; nothing here checks that it is a valid URL.
     */
    private String costUrl;

    public String getCostUrl() {
        return costUrl;
    }

    public BillDetailCountVO getCount() {
        return count;
    }

    public List<BillDetailInfoVO> getDetailCostList() {
        return detailCostList;
    }

    public List<BillDetailInfoVO> getDetailList() {
        return detailList;
    }
}
