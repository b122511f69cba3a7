/*
 * Reply carrying a person's follow list. The getter returns the stored list itself, or null when
 * absent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.PersonFollowVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class PersonFollowResponse extends Response {
    private List<PersonFollowVO> personFollowList;

    public List<PersonFollowVO> getPersonFollowList() {
        return personFollowList;
    }
}
