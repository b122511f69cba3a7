/*
 * Holds one points entry as four strings, integral, type, create_time and integral_desc, with
 * getters only; nothing in the class sets them.
 */
package cn.telvobex.feparks.model.vo.pointmall;

public class PointRecordVO {
    private String integral;
    private String type;
    private String create_time;
    private String integral_desc;

    public String getCreate_time() {
        return create_time;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegral_desc() {
        return integral_desc;
    }

    public String getType() {
        return type;
    }
}
