/*
 * Holds a list of ConsumeVO under datas; the getter returns that list itself.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.feparks.model.vo.ConsumeVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ConsumeListResponse extends Response {
    private List<ConsumeVO> datas;

    public List<ConsumeVO> getDatas() {
        return datas;
    }
}
