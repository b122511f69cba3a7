/*
 * Holds the activity list returned for the activity list request; the setter stores and the getter
 * returns the same list reference, so changes by a caller show through.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.support.http.base.Response;

import java.util.ArrayList;

public class MyActivityListResponse extends Response {
    /**
     * Stays null until setActivityList is called.
     */
    private ArrayList<ActivityVO> activityList;

    public ArrayList<ActivityVO> getActivityList() {
        return activityList;
    }

    public void setActivityList(ArrayList<ActivityVO> activityList) {
        this.activityList = activityList;
    }
}
