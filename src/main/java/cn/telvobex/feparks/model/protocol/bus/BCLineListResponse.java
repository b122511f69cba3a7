/*
 * Reply holding the detail of one line as a single BusLineVO under bcDetail, null when absent.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.http.base.Response;

public class BCLineListResponse extends Response {
    private BusLineVO bcDetail;

    public BusLineVO getBcDetail() {
        return bcDetail;
    }
}
