/*
 * Holds a list of HotelVO under apartmentList; the getter returns that list itself, not a copy.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.feparks.model.vo.HotelVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ApartmentListResponse extends Response {
    private List<HotelVO> apartmentList;

    public List<HotelVO> getApartmentList() {
        return apartmentList;
    }
}
