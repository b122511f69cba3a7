/*
 * Wraps a list of PointMallOrderVO orders, ieList, on top of Response; the list is null until
 * setIeList stores one.
 */
package cn.telvobex.feparks.model.vo.pointmall;

import cn.telvobex.support.http.base.Response;

import java.util.List;

public class PointOrderListBean extends Response {

    private List<PointMallOrderVO> ieList;

    public List<PointMallOrderVO> getIeList() {
        return ieList;
    }

    public void setIeList(List<PointMallOrderVO> ieList) {
        this.ieList = ieList;
    }
}
