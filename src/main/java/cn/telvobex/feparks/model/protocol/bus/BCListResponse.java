/*
 * Reply with a list of BusLineVO lines, a list of banners, an update time and two text fields,
 * ccxy and yhxz. Each is returned as stored.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.feparks.model.vo.bus.BusBannerVO;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class BCListResponse extends Response {
    private List<BusLineVO> lineList;
    private List<BusBannerVO> bannerList;
    private String ccxy;
    private String yhxz;
    /**
     * update_time is plain text and is not parsed here.
     */
    private String update_time;

    public List<BusBannerVO> getBannerList() {
        return bannerList;
    }

    public String getCcxy() {
        return ccxy;
    }

    public List<BusLineVO> getLineList() {
        return lineList;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getYhxz() {
        return yhxz;
    }
}
