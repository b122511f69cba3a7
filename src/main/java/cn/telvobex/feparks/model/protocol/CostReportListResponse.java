/*
 * Reply carrying a list of cost reports. getCostReportList returns null when the list was not
 * filled.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.CostReportVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class CostReportListResponse extends Response {
    private List<CostReportVO> costReportList;

    public List<CostReportVO> getCostReportList() {
        return costReportList;
    }
}
