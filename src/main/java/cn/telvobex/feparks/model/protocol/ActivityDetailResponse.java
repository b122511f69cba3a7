/*
 * Holds the detail of one activity with every value kept as a string, and turns its status and
 * enrollment flags into the button label and status icon a screen shows. getBtnStr and
 * getStatusImage walk the same order of checks: ended, then cancelled, then already enrolled, else
 * open. Because of this shared order, a label and its icon come from the same case. Being
 * Serializable, the object can be passed whole by Java serialization.
 */
package cn.telvobex.feparks.model.protocol;

import android.graphics.drawable.Drawable;

import cn.telvobex.AppAccessor;
import cn.telvobex.feparks.R;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ResourceUtils;
import cn.telvobex.support.utils.StringUtils;

import java.io.Serializable;

public class ActivityDetailResponse extends Response implements Serializable {

    private String id;// 活动id
    private String activeAddress;// 活动地点
    private String activeName;// 活动标题
    private String activeOrganizer;// 活动主办方
    private String activeRange;// 活动面向范围
    private String activePosterUrl;// 活动海报
    private String activeStatus;// 活动状态（status）
    private String contentUrl;// 活动详情url
    private String endTimeStr;// 活动结束时间
    private String shareUrl;// 活动分享路径
    private String isEnroll;// 是否已经报名（0未已，1已报名）
    private String joinCount;// 参与人数
    private String startTimeStr;// 活动开始时间
    private String commentCount;// 评论总数
    private String isShare;// 是否允许分享（0否，1是）
    private String unitPerson;// 活动计量单位
    private String joinCountStr;// 上限名称

    /**
     * Activity kind codes, held as strings like the other flags in this class.
     */
    public static final String PERSONAL_ACT = "1";// 个人活动
    public static final String BUSINESS_ACT = "0";// 商务活动

    /**
     * Values of isEnroll; only ACT_ENROLL is tested, so any other value counts as not enrolled in
     * getBtnStr and getStatusImage.
     */
    public static final String ACT_ENROLL = "1";
    public static final String ACT_NOT_ENROLL = "0";

    /**
     * Values of activeStatus. ACT_OK is never tested directly; a status of "2" simply falls
     * through to the enrollment check.
     */
    public static final String ACT_FINISH = "0";// 活动结束
    public static final String ACT_CANCEL = "1";// 活动取消
    public static final String ACT_OK = "2";// 未结束可报名

    public String getActiveAddress() {
        return activeAddress;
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

    public String getActiveRange() {
        return activeRange;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    /**
     * Picks the button text from string resources through the application context. Status outranks
     * enrollment: with activeStatus "1" and isEnroll "1" the label is act_cancel. With
     * activeStatus "2", isEnroll "1" gives already_join and isEnroll "0" gives join.
     */
    public String getBtnStr() {
        if (StringUtils.equalsNonEmpty(activeStatus, ACT_FINISH)) {
            return AppAccessor.getContext().getString(R.string.act_end);
        } else if (StringUtils.equalsNonEmpty(activeStatus, ACT_CANCEL)) {
            return AppAccessor.getContext().getString(R.string.act_cancel);
        } else if (StringUtils.equalsNonEmpty(isEnroll, ACT_ENROLL)) {
            return AppAccessor.getContext().getString(R.string.already_join);
        } else {
            return AppAccessor.getContext().getString(R.string.join);
        }
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getContentUrl() {
        return contentUrl;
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

    public String getIsShare() {
        return isShare;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public String getJoinCountStr() {
        return joinCountStr;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    /**
     * Mirrors getBtnStr branch for branch with drawables, so reordering one without the other
     * makes label and icon disagree. The fallback is act_timing_icon, used for open activities the
     * user has not joined.
     */
    public Drawable getStatusImage() {
        if (StringUtils.equalsNonEmpty(activeStatus, ACT_FINISH)) {
            return ResourceUtils.getDrawableById(R.drawable.act_finish_icon);
        } else if (StringUtils.equalsNonEmpty(activeStatus, ACT_CANCEL)) {
            return ResourceUtils.getDrawableById(R.drawable.act_cancel_icon);
        } else if (StringUtils.equalsNonEmpty(isEnroll, ACT_ENROLL)) {
            return ResourceUtils.getDrawableById(R.drawable.act_already_join_icon);
        } else {
            return ResourceUtils.getDrawableById(R.drawable.act_timing_icon);
        }
    }

    public String getUnitPerson() {
        return unitPerson;
    }

    public void setActiveAddress(String activeAddress) {
        this.activeAddress = activeAddress;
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

    public void setActiveRange(String activeRange) {
        this.activeRange = activeRange;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEnroll(String isEnroll) {
        this.isEnroll = isEnroll;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public void setJoinCountStr(String joinCountStr) {
        this.joinCountStr = joinCountStr;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setUnitPerson(String unitPerson) {
        this.unitPerson = unitPerson;
    }
}
