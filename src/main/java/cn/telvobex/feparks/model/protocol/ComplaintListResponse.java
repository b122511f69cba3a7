package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ComplaintVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

/**
 * Reply to ComplaintListRequest: one page of the user's complaints and suggestions.
 */
public class ComplaintListResponse extends Response {
    private List<ComplaintVO> complaintList;

    public List<ComplaintVO> getComplaintList() {
        return complaintList;
    }
}
