/*
 * Holds the homepage result: banner, header-button, notice, activity, news, shop and module lists,
 * plus card, payment and mall-link values. Fields are filled through setters and read through
 * getters that return the stored references unchanged. Every flag and number is a String, so
 * callers compare or parse text.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.feparks.model.vo.ShopImageVO;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.List;

public class HomepageResponse extends Response {

    /**广告栏*/
    private List<BannerVO> bannerList;
    /**头部按钮*/
    private List<ModuleVO> headerList;

    /**
     * Kept as text like the other flags; nothing here converts it to a boolean, so callers test
     * the exact string that was set.
     */
    private String newMessage;//系统消息是否有新消息
    private List<NoticeVO> noticeList;//系统公告列表

    private List<ActivityVO> activityList;//活动列表

    private List<NewsVO> newsList;//推荐阅读列表

    private List<ShopImageVO> easyShopList;//商城列表

    private List<ModuleVO> moduleFunctionList;//所有功能列表

    /**
     * It has no default and stays null until setIsOpenPay runs, unlike hasNotice.
     */
    private String isOpenPay;
    /**
     * Stored as a String, so an interval must be parsed before use, e.g. "3000" to 3000. An unset
     * value is null, and Integer.parseInt would throw on it.
     */
    private String interval_time;

    private String cmall_url;  //选购连接
    private String bmall_url;
    private String is_trust;//是否是信任对象
    private String status;//会员卡状态
    private String msg;//成功消息
    private String card_no;//会员卡号
    /**
     * The only field with an initial value: getHasNotice returns "0" when it was never set, while
     * every other getter returns null.
     */
    private String hasNotice ="0";

    private String showShopList;//是否显示商城

    public List<ActivityVO> getActivityList() {
        return activityList;
    }

    public List<BannerVO> getBannerList() {
        return bannerList;
    }

    public String getBmall_url() {
        return bmall_url;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCmall_url() {
        return cmall_url;
    }

    public List<ShopImageVO> getEasyShopList() {
        return easyShopList;
    }

    public String getHasNotice() {
        return hasNotice;
    }

    public List<ModuleVO> getHeaderList() {
        return headerList;
    }

    public String getInterval_time() {
        return interval_time;
    }

    public String getIsOpenPay() {
        return isOpenPay;
    }

    public String getIs_trust() {
        return is_trust;
    }

    /**
     * moduleFunctionList and headerList share the ModuleVO type, but nothing here links the two
     * lists or removes duplicates between them.
     */
    public List<ModuleVO> getModuleFunctionList() {
        return moduleFunctionList;
    }

    public String getMsg() {
        return msg;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public List<NewsVO> getNewsList() {
        return newsList;
    }

    public List<NoticeVO> getNoticeList() {
        return noticeList;
    }

    public String getShowShopList() {
        return showShopList;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setters replace the reference outright; passing null clears the list, and getActivityList
     * then returns null.
     */
    public void setActivityList(List<ActivityVO> activityList) {
        this.activityList = activityList;
    }

    public void setBannerList(List<BannerVO> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBmall_url(String bmall_url) {
        this.bmall_url = bmall_url;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setCmall_url(String cmall_url) {
        this.cmall_url = cmall_url;
    }

    public void setEasyShopList(List<ShopImageVO> easyShopList) {
        this.easyShopList = easyShopList;
    }

    /**
     * Setting null here removes the "0" default, after which getHasNotice returns null.
     */
    public void setHasNotice(String hasNotice) {
        this.hasNotice = hasNotice;
    }

    public void setHeaderList(List<ModuleVO> headerList) {
        this.headerList = headerList;
    }

    public void setInterval_time(String interval_time) {
        this.interval_time = interval_time;
    }

    public void setIsOpenPay(String isOpenPay) {
        this.isOpenPay = isOpenPay;
    }

    public void setIs_trust(String is_trust) {
        this.is_trust = is_trust;
    }

    public void setModuleFunctionList(List<ModuleVO> moduleFunctionList) {
        this.moduleFunctionList = moduleFunctionList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public void setNewsList(List<NewsVO> newsList) {
        this.newsList = newsList;
    }

    public void setNoticeList(List<NoticeVO> noticeList) {
        this.noticeList = noticeList;
    }

    public void setShowShopList(String showShopList) {
        this.showShopList = showShopList;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
