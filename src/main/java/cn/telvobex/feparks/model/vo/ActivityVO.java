/*
 * Describes one activity: name, poster, organizer, counts, times, address, description, share
 * data, enrollment state and several separate date parts, nearly all kept as strings exactly as
 * set. It moves between Android components as a Parcel: writeToParcel writes 24 strings and then
 * one byte, and the protected constructor, reached through CREATOR, reads them back in the same
 * order. clone returns a field-by-field copy of the object.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityVO implements Parcelable ,Cloneable{
    /**
     * Flag fields in this class are strings, so a value like this is matched with equals, not ==.
     */
    public static final String HISTORY = "1";

    private String id;
    private String activeName;
    private String activePosterUrl;
    private String activeOrganizer;
    /**
     * Counts are strings, so no arithmetic happens here; a caller that needs numbers must parse
     * them and handle null or non-numeric text.
     */
    private String joinCount;
    private String commentCount;
    private String startTimeStr;
    private String endTimeStr;
    private String activeAddress;
    private String activeDesc;

    /**
     * isHistory, isShare and isEnroll hold flag values as strings; a null survives parceling as
     * null.
     */
    private String isHistory;
    private String isShare;
    private String shareUrl;

    /**
     * day and yearMonth are set independently of activeStartTime and its month and day fields;
     * nothing in this class keeps them consistent.
     */
    private String day;  // 活动开始时间的天
    private String yearMonth;// 活动开始时间的年月

    private String progress;// 进度
    private String t1;
    private String t2;
    private String t3;

    private String activeStartTime; // 活动开始时间
    private String activeStartMM; // 活动开始时间的月份
    private String activeStartDD; // 活动开始时间的日

    private String isEnroll;// 是否已报名

    private String activeId;// 活动id

    /**
     * The only non-string field; it is parceled last as a single byte.
     */
    private boolean isFirstHistoryItem;

    public ActivityVO() {
    }

    /**
     * Order here must match writeToParcel exactly, since a Parcel carries no field names; a field
     * inserted after id in writeToParcel only would be read into activeName, and every later field
     * would shift by one.
     */
    protected ActivityVO(Parcel in) {
        id = in.readString();
        activeName = in.readString();
        activePosterUrl = in.readString();
        activeOrganizer = in.readString();
        joinCount = in.readString();
        commentCount = in.readString();
        startTimeStr = in.readString();
        endTimeStr = in.readString();
        activeAddress = in.readString();
        activeDesc = in.readString();
        isHistory = in.readString();
        isShare = in.readString();
        shareUrl = in.readString();
        day = in.readString();
        yearMonth = in.readString();
        progress = in.readString();
        t1 = in.readString();
        t2 = in.readString();
        t3 = in.readString();
        activeStartTime = in.readString();
        activeStartMM = in.readString();
        activeStartDD = in.readString();
        isEnroll = in.readString();
        activeId = in.readString();
        // Any nonzero byte is taken as true; writeToParcel only writes 1 or 0.
        isFirstHistoryItem = in.readByte() != 0;
    }

    public String getActiveAddress() {
        return activeAddress;
    }

    public String getActiveDesc() {
        return activeDesc;
    }

    public String getActiveId() {
        return activeId;
    }

    public String getActiveName() {
        return activeName;
    }

    public String getActiveOrganizer() {
        return activeOrganizer;
    }

    public String getActivePosterUrl() {
        return activePosterUrl;
    }

    public String getActiveStartDD() {
        return activeStartDD;
    }

    public String getActiveStartMM() {
        return activeStartMM;
    }

    public String getActiveStartTime() {
        return activeStartTime;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getDay() {
        return day;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getId() {
        return id;
    }

    public String getIsEnroll() {
        return isEnroll;
    }

    public String getIsHistory() {
        return isHistory;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public String getProgress() {
        return progress;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }

    public String getT3() {
        return t3;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public boolean isFirstHistoryItem() {
        return isFirstHistoryItem;
    }

    public void setActiveAddress(String activeAddress) {
        this.activeAddress = activeAddress;
    }

    public void setActiveDesc(String activeDesc) {
        this.activeDesc = activeDesc;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setActiveOrganizer(String activeOrganizer) {
        this.activeOrganizer = activeOrganizer;
    }

    public void setActivePosterUrl(String activePosterUrl) {
        this.activePosterUrl = activePosterUrl;
    }

    public void setActiveStartDD(String activeStartDD) {
        this.activeStartDD = activeStartDD;
    }

    public void setActiveStartMM(String activeStartMM) {
        this.activeStartMM = activeStartMM;
    }

    public void setActiveStartTime(String activeStartTime) {
        this.activeStartTime = activeStartTime;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setFirstHistoryItem(boolean firstHistoryItem) {
        isFirstHistoryItem = firstHistoryItem;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEnroll(String isEnroll) {
        this.isEnroll = isEnroll;
    }

    public void setIsHistory(String isHistory) {
        this.isHistory = isHistory;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public void setT3(String t3) {
        this.t3 = t3;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    /*
     * -------------------------------------Parcelable implementation----------
	 * -----------------------------------------------------------------
	 */
    public static final Parcelable.Creator<ActivityVO> CREATOR = new Parcelable.Creator<ActivityVO>() {
        // Android looks up this public static field by name to rebuild objects, so renaming or
        // removing it breaks unparceling.
        @Override
        public ActivityVO createFromParcel(Parcel source) {
            return new ActivityVO(source);
        }

        @Override
        public ActivityVO[] newArray(int size) {
            return new ActivityVO[size];
        }
    };

    /*
     * 浅拷贝当前对象
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field reference; because every field is an immutable String or
        // a boolean, calling a setter on the copy never changes the original. The class declaring
        // Cloneable is what keeps this call from throwing CloneNotSupportedException.
        return super.clone();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each added field needs a matching read at the same position in the Parcel constructor.
        dest.writeString(id);
        dest.writeString(activeName);
        dest.writeString(activePosterUrl);
        dest.writeString(activeOrganizer);
        dest.writeString(joinCount);
        dest.writeString(commentCount);
        dest.writeString(startTimeStr);
        dest.writeString(endTimeStr);
        dest.writeString(activeAddress);
        dest.writeString(activeDesc);
        dest.writeString(isHistory);
        dest.writeString(isShare);
        dest.writeString(shareUrl);
        dest.writeString(day);
        dest.writeString(yearMonth);
        dest.writeString(progress);
        dest.writeString(t1);
        dest.writeString(t2);
        dest.writeString(t3);
        dest.writeString(activeStartTime);
        dest.writeString(activeStartMM);
        dest.writeString(activeStartDD);
        dest.writeString(isEnroll);
        dest.writeString(activeId);
        // Encodes true as 1 and false as 0.
        dest.writeByte((byte) (isFirstHistoryItem ? 1 : 0));
    }
}
