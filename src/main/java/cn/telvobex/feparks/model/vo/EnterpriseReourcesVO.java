/*
 * One resource entry with id, name, type, publish time, summary and image strings. Only img has a
 * setter, so callers can replace the image reference while the other fields stay as first set.
 */
package cn.telvobex.feparks.model.vo;

public class EnterpriseReourcesVO {
    private String img;
    private String id;
    private String res_name;
    private String res_type;
    private String pub_time;
    private String summary;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getRes_name() {
        return res_name;
    }

    public String getRes_type() {
        return res_type;
    }

    public String getSummary() {
        return summary;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
