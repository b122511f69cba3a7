/*
 * Gathers a comment on a resource: score, content, img, res_name, times, res_id, venues_id and
 * type, all as strings. content, res_id, venues_id and type can be set but have no getter. img,
 * res_name, score and times can be both set and read, so callers build the object through setters
 * and read back only those four.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

public class CommentAddVO {
    private String score;
    private String content;
    private String img;
    private String res_name;
    private String times;
    private String res_id;
    private String venues_id;
    private String type;

    public String getImg() {
        return img;
    }

    public String getRes_name() {
        return res_name;
    }

    public String getScore() {
        return score;
    }

    public String getTimes() {
        return times;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public void setRes_name(String res_name) {
        this.res_name = res_name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVenues_id(String venues_id) {
        this.venues_id = venues_id;
    }
}
