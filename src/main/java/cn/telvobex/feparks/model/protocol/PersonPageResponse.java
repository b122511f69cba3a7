/*
 * Reply holding one person's profile as a PersonInfoVO, null when absent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.PersonInfoVO;
import cn.telvobex.support.http.base.Response;

public class PersonPageResponse extends Response {
    private PersonInfoVO personInfo;

    public PersonInfoVO getPersonInfo() {
        return personInfo;
    }
}
