/*
 * Adds to Response a list of TypeVO items; the getter returns null when it was never set.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class AllTypeListResponse extends Response {
    private List<TypeVO> typeList;

    public List<TypeVO> getTypeList() {
        return typeList;
    }
}
