/*
 * Holds a topic column's id and column name. Both fields have getters and setters.
 */
package cn.telvobex.feparks.model.vo;

public class TopicColumnVO {
    private String id;
    private String columnname;

    public String getColumnname() {
        return columnname;
    }

    public String getId() {
        return id;
    }

    public void setColumnname(String columnname) {
        this.columnname = columnname;
    }

    public void setId(String id) {
        this.id = id;
    }
}
