/*
 * Holds a list of MyResVO under myresourceList; the getter returns the held list itself.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.feparks.model.vo.MyResVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class MyReserveListResponse extends Response {
    private List<MyResVO> myresourceList;

    public List<MyResVO> getMyresourceList() {
        return myresourceList;
    }
}
