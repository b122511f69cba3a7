/*
 * Describes one reader with ten string fields, from serial number and MAC to open type, validity
 * dates and use count, each exposed by a getter.
 */
package cn.telvobex.feparks.model.protocol.door;

public class ReaderVO {
    private String reader_sn;
    private String reader_mac;
    private String dev_type;
    private String ekey;
    private String privilege;
    private String open_type;
    private String verified;
    /**
     * start_date and end_date are kept as text, so any comparison of dates needs parsing first.
     */
    private String start_date;
    private String end_date;
    /**
     * use_count is a string too; a caller counting with it must parse it and handle null or
     * non-numeric text.
     */
    private String use_count;

    public String getDev_type() {
        return dev_type;
    }

    public String getEkey() {
        return ekey;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getOpen_type() {
        return open_type;
    }

    public String getPrivilege() {
        return privilege;
    }

    public String getReader_mac() {
        return reader_mac;
    }

    public String getReader_sn() {
        return reader_sn;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getUse_count() {
        return use_count;
    }

    public String getVerified() {
        return verified;
    }
}
