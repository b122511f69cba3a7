/*
 * Plain holder for a resource appeal's id, type, content, title and publish time. Nothing in the
 * class assigns the fields, and all of them are strings.
 */
package cn.telvobex.feparks.model.vo;

public class ReourcesAppealVO {
    private String id;
    private String res_type;
    private String cont;
    private String title;
    private String pub_time;

    public String getCont() {
        return cont;
    }

    public String getId() {
        return id;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getRes_type() {
        return res_type;
    }

    public String getTitle() {
        return title;
    }
}
