/*
 * Holds order fields read as JSON: notify URL, trade number, body, subject, total fee, nonce
 * string and start time. All are strings with getters only, so the fee and the time keep whatever
 * text form they arrive in.
 */
package cn.telvobex.feparks.model.jsvo;

public class ProduceJson {
    private String notify_url;
    private String out_trade_no;
    private String body;
    private String subject;
    private String total_fee;
    private String nonce_str;
    private String time_start;

    public String getBody() {
        return body;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTotal_fee() {
        return total_fee;
    }
}
