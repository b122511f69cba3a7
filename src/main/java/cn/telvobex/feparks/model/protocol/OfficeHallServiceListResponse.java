/*
 * Reply carrying office hall services as ServiceHallVO items under the name ohsList, null when
 * absent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OfficeHallServiceListResponse extends Response {
    private List<ServiceHallVO> ohsList;

    public List<ServiceHallVO> getOhsList() {
        return ohsList;
    }
}
