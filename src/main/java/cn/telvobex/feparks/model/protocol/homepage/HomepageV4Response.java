/*
 * Holds the data returned for the version-4 homepage. It covers a status and message, String
 * switches and links, account figures such as balance and bill details, and lists of banners,
 * goods, shop images, notices, news, topics, activities, floors and modules. Every field has a
 * plain getter and setter that store or return the value as given, with no checks or conversion.
 * All fields start null except hasNotice, which reads "0" until setHasNotice runs.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.feparks.model.vo.ShopImageVO;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.List;

public class HomepageV4Response extends Response {

    /**
     * status and msg are kept as raw text. Nothing here checks or interprets them, so any success
     * test is left to the caller.
     */
    private String status;
    private String msg;

    /**
     * These switches are Strings, not booleans. Callers must compare their text and allow for null
     * when a value was never set.
     */
    private String is_trust;
    private String isOpenCard;
    private String isOpenYwt;
    private String isOpenPay;
    private String isOpenWeixin;
    private String isOpenAlipay;
    /**
     * max_pay is kept as text. A caller that needs a number must parse it and handle null or
     * malformed input itself.
     */
    private String max_pay;
    private String cmall_url;
    private String bmall_url;
    private String card_no;

    /**
     * Each list is stored and returned by reference. An unset list reads as null rather than
     * empty, so check it before iterating.
     */
    private List<BannerVO> topAdList;
    private List<OneYuanGoodsVO> oneyuanList;
    private List<ShopImageVO> easyShopList;
    private List<NoticeVO> noticeList;
    private List<NewsVO> newsList;


    /**
     * Like the lists above, these start null; a present list may still be empty, and both cases
     * need handling.
     */
    private List<TopicVO> newTopicList;
    private List<ActivityVO> myActivityList;
    private List<FloorVO> overlyList;

    // 是否显示商城列表
    private String showShopList;

    private List<ModuleVO> moduleFunctionList;

    /**
     * integral and newMessage are also held as text, so any count or amount comes unparsed.
     */
    private String integral;

    private String newMessage;
    // 账单状态
    private String billStatus;
    //账单日期
    private String billDate;
    //账单金额
    private String billMoney;
    //余额
    private String balance;

    /**
     * The notice title and URL start null independently of hasNotice. Nothing here keeps the three
     * consistent with each other.
     */
    private String sysNoticeTitle;
    private String sysNoticeUrl;
    /**
     * This is the only field with an initial value. It reads "0" from construction even when a
     * notice title and URL have been set.
     */
    private String hasNotice = "0";

    /**
     * These are stored as Strings like every other scalar field here, so parsing them and checking
     * their range falls to the caller.
     */
    private String wait_second;
    private String interval_time;
    private String turntable_url;

    public String getBalance() {
        return balance;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillMoney() {
        return billMoney;
    }

    public String getBillStatus() {
        return billStatus;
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

    /**
     * Returns "0" rather than null when nothing was set, unlike the other getters. This holds
     * unless setHasNotice stored another value, null included.
     */
    public String getHasNotice() {
        return hasNotice;
    }

    public String getIntegral() {
        return integral;
    }

    public String getInterval_time() {
        return interval_time;
    }

    public String getIsOpenAlipay() {
        return isOpenAlipay;
    }

    public String getIsOpenCard() {
        return isOpenCard;
    }

    public String getIsOpenPay() {
        return isOpenPay;
    }

    public String getIsOpenWeixin() {
        return isOpenWeixin;
    }

    public String getIsOpenYwt() {
        return isOpenYwt;
    }

    public String getIs_trust() {
        return is_trust;
    }

    public String getMax_pay() {
        return max_pay;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it alter this response.
     */
    public List<ModuleVO> getModuleFunctionList() {
        return moduleFunctionList;
    }

    public String getMsg() {
        return msg;
    }

    public List<ActivityVO> getMyActivityList() {
        return myActivityList;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public List<TopicVO> getNewTopicList() {
        return newTopicList;
    }

    public List<NewsVO> getNewsList() {
        return newsList;
    }

    public List<NoticeVO> getNoticeList() {
        return noticeList;
    }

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

    public String getTurntable_url() {
        return turntable_url;
    }

    public String getWait_second() {
        return wait_second;
    }

    /**
     * Stores the balance text unchecked. An empty, null or non-numeric value is kept exactly as
     * given.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillMoney(String billMoney) {
        this.billMoney = billMoney;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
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
     * Accepts null, which replaces the "0" default, so getHasNotice then returns null.
     */
    public void setHasNotice(String hasNotice) {
        this.hasNotice = hasNotice;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setInterval_time(String interval_time) {
        this.interval_time = interval_time;
    }

    public void setIsOpenAlipay(String isOpenAlipay) {
        this.isOpenAlipay = isOpenAlipay;
    }

    public void setIsOpenCard(String isOpenCard) {
        this.isOpenCard = isOpenCard;
    }

    public void setIsOpenPay(String isOpenPay) {
        this.isOpenPay = isOpenPay;
    }

    public void setIsOpenWeixin(String isOpenWeixin) {
        this.isOpenWeixin = isOpenWeixin;
    }

    public void setIsOpenYwt(String isOpenYwt) {
        this.isOpenYwt = isOpenYwt;
    }

    public void setIs_trust(String is_trust) {
        this.is_trust = is_trust;
    }

    public void setMax_pay(String max_pay) {
        this.max_pay = max_pay;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * show through getModuleFunctionList.
     */
    public void setModuleFunctionList(List<ModuleVO> moduleFunctionList) {
        this.moduleFunctionList = moduleFunctionList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMyActivityList(List<ActivityVO> myActivityList) {
        this.myActivityList = myActivityList;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public void setNewTopicList(List<TopicVO> newTopicList) {
        this.newTopicList = newTopicList;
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

    /**
     * Same by-reference rule as the other list setters: the list passed in becomes this response's
     * state.
     */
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

    public void setTopAdList(List<BannerVO> topAdList) {
        this.topAdList = topAdList;
    }

    public void setTurntable_url(String turntable_url) {
        this.turntable_url = turntable_url;
    }

    /**
     * Stores the value as given. A null or non-numeric string is kept, and any parse failure
     * surfaces only where a caller converts it.
     */
    public void setWait_second(String wait_second) {
        this.wait_second = wait_second;
    }
}
