/*
 * Response body holding the activity user history as an ArrayList of ActivityJoinerVO, the same
 * element type ActivityEnrollRequest sends. The getter hands back the stored list, which is null
 * until set.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ActivityJoinerVO;
import cn.telvobex.support.http.base.Response;

import java.util.ArrayList;

public class ActivityUserHistoryListResponse extends Response {
    private ArrayList<ActivityJoinerVO> activityUserHistoryList;

    public ArrayList<ActivityJoinerVO> getActivityUserHistoryList() {
        return activityUserHistoryList;
    }

    public void setActivityUserHistoryList(ArrayList<ActivityJoinerVO> activityUserHistoryList) {
        this.activityUserHistoryList = activityUserHistoryList;
    }
}
