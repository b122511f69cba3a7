/*
 * A document type with name and type strings; status is an int that defaults to 0 and is the only
 * field callers can change.
 */
package cn.telvobex.feparks.model.vo;

public class DocTypeVO {
    private int status;
    private String type;
    private String name;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
