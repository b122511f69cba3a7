/*
 * Reply carrying a list of experts, returned as stored and null when the reply filled in nothing.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ExpertListResponse extends Response {
    private List<ExpertVO> expertList;

    public List<ExpertVO> getExpertList() {
        return expertList;
    }
}
