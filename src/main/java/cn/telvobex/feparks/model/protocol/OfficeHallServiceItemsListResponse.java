/*
 * Reply carrying office hall service items, stored and read under the name flowList.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.OfficeHallServiceItemsVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OfficeHallServiceItemsListResponse extends Response {
    private List<OfficeHallServiceItemsVO> flowList;

    public List<OfficeHallServiceItemsVO> getFlowList() {
        return flowList;
    }
}
