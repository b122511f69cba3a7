/*
 * Holds a list of ReourcesAppealVO under reourcesAppealList; the getter returns that list itself,
 * not a copy.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.feparks.model.vo.ReourcesAppealVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ResourcesAppealListResponse extends Response {
    private List<ReourcesAppealVO> reourcesAppealList;

    public List<ReourcesAppealVO> getReourcesAppealList() {
        return reourcesAppealList;
    }
}
