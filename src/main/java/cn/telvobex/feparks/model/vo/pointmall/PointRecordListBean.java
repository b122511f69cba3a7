/*
 * Wraps a list of PointRecordVO entries named ivList on top of Response, stored and returned by
 * plain accessors.
 */
package cn.telvobex.feparks.model.vo.pointmall;

import cn.telvobex.support.http.base.Response;

import java.util.List;

public class PointRecordListBean extends Response {

   private List<PointRecordVO> ivList;

    public List<PointRecordVO> getIvList() {
        return ivList;
    }

    public void setIvList(List<PointRecordVO> ivList) {
        this.ivList = ivList;
    }
}
