/*
 * Holds a list of ModuleVO under placeList; the getter returns the held list itself.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ResourcesHomePageResponse extends Response {
    private List<ModuleVO> placeList;

    public List<ModuleVO> getPlaceList() {
        return placeList;
    }
}
