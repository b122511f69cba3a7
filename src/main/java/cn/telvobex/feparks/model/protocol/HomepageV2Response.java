/*
 * Holds the second homepage result: lists of activities, notices, news, shop images, modules, top
 * ads, floors and one-yuan goods, with mall links, card status and refresh timings as strings.
 * Compared with HomepageResponse, it has no bannerList or headerList, and it adds topAdList,
 * overlyList, oneyuanList, sysNoticeTitle, sysNoticeUrl, max_pay and wait_second. Getters return
 * the stored references and setters replace them, with no copying or checks.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.feparks.model.vo.ShopImageVO;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.List;

public class HomepageV2Response extends Response {



    /**
     * Every list starts null until its setter runs, so a caller must handle null as well as an
     * empty list.
     */
    private List<ActivityVO> activityList;//活动列表
    private List<NoticeVO> noticeList;//系统公告列表
    private List<NewsVO> newsList;//推荐阅读列表
    private List<ShopImageVO> easyShopList;//商城列表
    private List<ModuleVO> moduleFunctionList;//所有功能列表
    /**
     * Same element type as HomepageResponse.bannerList.
     */
    private List<BannerVO> topAdList;//头部广告图列表
    private List<FloorVO> overlyList;  //楼层列表
    private List<OneYuanGoodsVO> oneyuanList;//1元抢购列表



    private String cmall_url;  //选购连接
    private String bmall_url;
    /**
     * Stored as a String like the other timings; e.g. "5" must be parsed to 5 before use, and
     * null, the value when unset, makes Integer.parseInt throw.
     */
    private String interval_time;//首页广告图轮播间隔时间
    private String is_trust;//是否是信任对象
    private String status;//会员卡状态
    private String msg;//成功消息
    /**
     * sysNoticeTitle and sysNoticeUrl are independent fields; nothing here requires both to be set
     * together.
     */
    private String sysNoticeTitle;
    private String sysNoticeUrl;
    private String newMessage;//系统消息是否有新消息
    private String card_no;//会员卡号
    /**
     * Amount kept as text; compare it numerically only after parsing, since string comparison
     * orders "100" before "20".
     */
    private String max_pay;
    private String showShopList;//是否显示商城
    /**
     * The only field with a default: getHasNotice returns "0" when unset, and every other getter
     * returns null.
     */
    private String hasNotice ="0";//公告是否有更新


    /**
     * wait_second and interval_time are separate values, and neither is derived from the other
     * here.
     */
    private String wait_second;//刷新时间


    /**
     * Declared apart from the other flags but handled the same way: stored and returned as given.
     */
    private String isOpenPay;

    public List<ActivityVO> getActivityList() {
        return activityList;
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

    public String getInterval_time() {
        return interval_time;
    }

    public String getIsOpenPay() {
        return isOpenPay;
    }

    public String getIs_trust() {
        return is_trust;
    }

    public String getMax_pay() {
        return max_pay;
    }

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

    /**
     * Returns the list as stored, so edits made through it change this response.
     */
    public List<OneYuanGoodsVO> getOneyuanList() {
        return oneyuanList;
    }

    public List<FloorVO> getOverlyList() {
        return overlyList;
    }

    public String getShowShopList() {
        return showShopList;
    }

    public String getStatus() {
        return status;
    }

    public String getSysNoticeTitle() {
        return sysNoticeTitle;
    }

    public String getSysNoticeUrl() {
        return sysNoticeUrl;
    }

    public List<BannerVO> getTopAdList() {
        return topAdList;
    }

    public String getWait_second() {
        return wait_second;
    }

    public void setActivityList(List<ActivityVO> activityList) {
        this.activityList = activityList;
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
     * Passing null replaces the "0" default, after which getHasNotice returns null.
     */
    public void setHasNotice(String hasNotice) {
        this.hasNotice = hasNotice;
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

    public void setMax_pay(String max_pay) {
        this.max_pay = max_pay;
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

    public void setOneyuanList(List<OneYuanGoodsVO> oneyuanList) {
        this.oneyuanList = oneyuanList;
    }

    public void setOverlyList(List<FloorVO> overlyList) {
        this.overlyList = overlyList;
    }

    public void setShowShopList(String showShopList) {
        this.showShopList = showShopList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysNoticeTitle(String sysNoticeTitle) {
        this.sysNoticeTitle = sysNoticeTitle;
    }

    public void setSysNoticeUrl(String sysNoticeUrl) {
        this.sysNoticeUrl = sysNoticeUrl;
    }

    /**
     * Each setter writes one field only, so replacing topAdList leaves the other lists untouched.
     */
    public void setTopAdList(List<BannerVO> topAdList) {
        this.topAdList = topAdList;
    }

    public void setWait_second(String wait_second) {
        this.wait_second = wait_second;
    }
}
