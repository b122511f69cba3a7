package cn.telvobex.feparks.model.vo.pointmall;

import cn.telvobex.support.http.ApiResult;

import java.util.List;

/**
 * Wraps a list of PointGoodsVO. The list stays null until set.
 */
public class PointGoodsListBean extends ApiResult {

    private List<PointGoodsVO> list;

    public List<PointGoodsVO> getList() {
        return list;
    }

    public void setList(List<PointGoodsVO> list) {
        this.list = list;
    }
}
