/*
 * Holds a list of TypeVO from resourcev5, a different class from the TypeVO in model.vo.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.TypeVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ResourcrV5OrderTypeListResponse extends Response {
    private List<TypeVO> types;

    public List<TypeVO> getTypes() {
        return types;
    }
}
