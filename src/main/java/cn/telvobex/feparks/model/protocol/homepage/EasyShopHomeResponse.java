/*
 * Holds a single FloorVO list, the same element type AllApplicationResponse uses for its
 * overlyList.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class EasyShopHomeResponse extends Response {
    private List<FloorVO> overlyList;

    public List<FloorVO> getOverlyList() {
        return overlyList;
    }
}
