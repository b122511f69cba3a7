/*
 * Reply carrying notifications under the name notificationList. It shares the NotificationDetailVO
 * item type with the detail list reply.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.NotificationDetailVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class NotificationListResponse extends Response {
    private List<NotificationDetailVO> notificationList;

    public List<NotificationDetailVO> getNotificationList() {
        return notificationList;
    }
}
