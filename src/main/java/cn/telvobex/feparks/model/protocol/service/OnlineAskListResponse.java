/*
 * Reply wrapper holding a list of AskVO entries on top of the base Response, exposed by one
 * getter.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.AskVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OnlineAskListResponse extends Response {
    private List<AskVO> askList;

    public List<AskVO> getAskList() {
        return askList;
    }
}
