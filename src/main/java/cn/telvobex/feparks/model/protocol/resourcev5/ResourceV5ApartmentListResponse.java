/*
 * Holds a list of resourcev5 ApartmentVO under rooms; the getter returns that same list.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.ApartmentVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ResourceV5ApartmentListResponse extends Response {
    private List<ApartmentVO> rooms;

    public List<ApartmentVO> getRooms() {
        return rooms;
    }
}
