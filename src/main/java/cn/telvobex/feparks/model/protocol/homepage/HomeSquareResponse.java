/*
 * Holds the result of the homepage square call: banners, hot and new topic lists, square type
 * entries and the park_open_topic String. Every field is only stored and returned by reference,
 * with no copying or checks. Any list the data never filled reads as null, not empty.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.ArrayList;
import java.util.List;

public class HomeSquareResponse extends Response {

    /**
     * bannerList is typed as List, but the other list setters demand ArrayList. A list built by
     * Arrays.asList therefore must be copied into an ArrayList before it can be passed to
     * setHotTopicList.
     */
    private List<BannerVO> bannerList;

    private ArrayList<TopicVO> hotTopicList;

    private ArrayList<TopicVO> newTopicList;

    private String park_open_topic;

    private ArrayList<SquareTypeVO> squareTypeList;

    public List<BannerVO> getBannerList() {
        return bannerList;
    }

    public ArrayList<TopicVO> getHotTopicList() {
        return hotTopicList;
    }

    public ArrayList<TopicVO> getNewTopicList() {
        return newTopicList;
    }

    public String getPark_open_topic() {
        return park_open_topic;
    }

    public ArrayList<SquareTypeVO> getSquareTypeList() {
        return squareTypeList;
    }

    public void setBannerList(List<BannerVO> bannerList) {
        this.bannerList = bannerList;
    }

    public void setHotTopicList(ArrayList<TopicVO> hotTopicList) {
        this.hotTopicList = hotTopicList;
    }

    public void setNewTopicList(ArrayList<TopicVO> newTopicList) {
        this.newTopicList = newTopicList;
    }

    public void setPark_open_topic(String park_open_topic) {
        this.park_open_topic = park_open_topic;
    }

    public void setSquareTypeList(ArrayList<SquareTypeVO> squareTypeList) {
        this.squareTypeList = squareTypeList;
    }
}
