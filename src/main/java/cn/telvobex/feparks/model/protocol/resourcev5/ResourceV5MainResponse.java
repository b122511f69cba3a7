/*
 * Holds a list of resourcev5 ResourceVO under resources; getResources returns that list, null if
 * unset.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.ResourceVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ResourceV5MainResponse extends Response {
    private List<ResourceVO> resources;

    public List<ResourceVO> getResources() {
        return resources;
    }
}
