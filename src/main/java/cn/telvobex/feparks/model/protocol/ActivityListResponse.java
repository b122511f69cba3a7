/*
 * Response body carrying the activity list as an ArrayList of ActivityVO. The getter returns the
 * stored list itself, and the field stays null until set.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.support.http.base.Response;

import java.util.ArrayList;

public class ActivityListResponse extends Response {
    private ArrayList<ActivityVO> activityList;

    public ArrayList<ActivityVO> getActivityList() {
        return activityList;
    }

    public void setActivityList(ArrayList<ActivityVO> activityList) {
        this.activityList = activityList;
    }
}
