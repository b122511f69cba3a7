/*
 * Wraps a list of PointGoodsVO goods on top of Response; list stays null until setList is called.
 */
package cn.telvobex.feparks.model.vo.pointmall;

import cn.telvobex.support.http.base.Response;

import java.util.List;

public class PointGoodsListBean extends Response {

    private List<PointGoodsVO> list;

    public List<PointGoodsVO> getList() {
        return list;
    }

    public void setList(List<PointGoodsVO> list) {
        this.list = list;
    }
}
