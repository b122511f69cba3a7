/*
 * Carries an activity id and a count, which MyActListActivity passes to
 * ActivityListAdapter.updateJoinCount.
 */
package cn.telvobex.feparks.model.holder;

public class ActivityRefreshEvent {
    private String activityId;
    private int count;

    public ActivityRefreshEvent(String activityId, int count) {
        this.activityId = activityId;
        this.count = count;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getCount() {
        return count;
    }
}
