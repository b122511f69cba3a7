/*
 * Holds a list of SiteVO under sites; the getter returns that list itself.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.SiteVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ResourceV5VenuesListResponse extends Response {
    private List<SiteVO> sites;

    public List<SiteVO> getSites() {
        return sites;
    }
}
