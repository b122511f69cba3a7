/*
 * Holds three AreaVO lists, areaList, cityList and countyList, each returned by its own getter.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.AreaVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class AreaListResponse extends Response {
    /**
     * All three share one element type, so only the field chosen tells the levels apart.
     */
    private List<AreaVO> areaList;
    private List<AreaVO> cityList;
    private List<AreaVO> countyList;

    public List<AreaVO> getAreaList() {
        return areaList;
    }

    public List<AreaVO> getCityList() {
        return cityList;
    }

    public List<AreaVO> getCountyList() {
        return countyList;
    }
}
