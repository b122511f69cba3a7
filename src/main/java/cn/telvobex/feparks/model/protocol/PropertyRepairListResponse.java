package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.PropertyRepairVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

/**
 * Reply to PropertyRepairListRequest: one page of the user's repair requests.
 */
public class PropertyRepairListResponse extends Response {
    private List<PropertyRepairVO> propertyRepairList;

    public List<PropertyRepairVO> getPropertyRepairList() {
        return propertyRepairList;
    }
}
