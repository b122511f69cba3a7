/*
 * Reply carrying the messages of one notification as NotificationDetailVO items, exposed under the
 * name messageList.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.NotificationDetailVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class NotificationDetailListResponse extends Response {
    private List<NotificationDetailVO> messageList;

    public List<NotificationDetailVO> getMessageList() {
        return messageList;
    }
}
