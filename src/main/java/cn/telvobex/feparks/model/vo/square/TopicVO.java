/*
 * Holds one topic post as strings, with getters and setters, and defines identity by id alone. Two
 * TopicVO objects with the same id are equal and hash alike however their other fields differ, so
 * lists and sets treat them as the same topic. Content, counts and flags play no part in equality.
 */
package cn.telvobex.feparks.model.vo.square;

public class TopicVO {
    private String content;
    private String create_time;
    private String headIcon;
    private String id;
    private String type;
    private String userid;
    private String username;
    private String vip;
    private String thumbnail;
    private String url;
    private String urlTitle;
    private String urlImg;
    private String imgs;
    /**
     * Counts and flags such as comment_count and is_follow are strings, so they must be parsed
     * before any arithmetic or boolean check.
     */
    private String comment_count;
    private String follow_count;
    private String is_follow;
    private String is_reply;
    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getVip() {
        return vip;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public String getImgs() {
        return imgs;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getIs_reply() {
        return is_reply;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a TopicVO, even when both
        // have the same id.
        if (o == null || getClass() != o.getClass()) return false;

        TopicVO item = (TopicVO) o;

        // Two topics whose ids are both null count as equal.
        return id != null ? id.equals(item.id) : item.id == null;

    }

    @Override
    public int hashCode() {
        // Uses the id's hash, or 0 for a null id, so it agrees with equals.
        return id != null ? id.hashCode() : 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    /**
     * Changing id after the object is stored in a HashSet or used as a HashMap key changes its
     * hash, and the collection can then no longer find it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }
}
