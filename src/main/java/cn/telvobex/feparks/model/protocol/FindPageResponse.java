/*
 * Holds the result of a find-page call: banner and article lists of BannerVO, plus news, notice
 * and activity lists, each paired with a count kept as a String. Every field is written only
 * through its setter and read back through its getter. A getter returns the stored reference with
 * no copy, so a caller that edits a returned list changes this object's state.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.ArrayList;
import java.util.List;

public class FindPageResponse extends Response{
    private List<BannerVO> bannerList;

    /**
     * Nothing here ties this count to newsList.size(); it is stored as given, and a caller must
     * parse it, e.g. "12" to 12, before doing arithmetic.
     */
    private String newsCount;
    private List<NewsVO> newsList;


    private String noticeCount;
    private List<NoticeVO> noticeList;


    private String activeCount;
    /**
     * Typed as ArrayList rather than List, so setActivityList rejects other List implementations
     * at compile time.
     */
    private ArrayList<ActivityVO> activityList;


    private List<BannerVO> articleList;




    public String getActiveCount() {
        return activeCount;
    }

    public ArrayList<ActivityVO> getActivityList() {
        return activityList;
    }

    public List<BannerVO> getArticleList() {
        return articleList;
    }

    public List<BannerVO> getBannerList() {
        return bannerList;
    }

    public String getNewsCount() {
        return newsCount;
    }

    public List<NewsVO> getNewsList() {
        return newsList;
    }

    public String getNoticeCount() {
        return noticeCount;
    }

    public List<NoticeVO> getNoticeList() {
        return noticeList;
    }

    public void setActiveCount(String activeCount) {
        this.activeCount = activeCount;
    }

    public void setActivityList(ArrayList<ActivityVO> activityList) {
        this.activityList = activityList;
    }

    public void setArticleList(List<BannerVO> articleList) {
        this.articleList = articleList;
    }

    public void setBannerList(List<BannerVO> bannerList) {
        this.bannerList = bannerList;
    }

    public void setNewsCount(String newsCount) {
        this.newsCount = newsCount;
    }

    public void setNewsList(List<NewsVO> newsList) {
        this.newsList = newsList;
    }

    public void setNoticeCount(String noticeCount) {
        this.noticeCount = noticeCount;
    }

    public void setNoticeList(List<NoticeVO> noticeList) {
        this.noticeList = noticeList;
    }
}
