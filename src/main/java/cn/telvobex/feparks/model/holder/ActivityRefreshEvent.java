package cn.telvobex.feparks.model.holder;

public class ActivityRefreshEvent {
    private String activityId;
    private int count;

    public String getActivityId() {
        return activityId;
    }

    public int getCount() {
        return count;
    }
}
