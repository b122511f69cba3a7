/*
 * Read-only entry of create_time, duobao_num and winning_status. All are strings with getters
 * only, so the status is text rather than a boolean.
 */
package cn.telvobex.feparks.model.vo.rushbuy;

public class OneYuanDuoBaoNoVO {
    private String create_time;
    private String duobao_num;
    private String winning_status;

    public String getCreate_time() {
        return create_time;
    }

    public String getDuobao_num() {
        return duobao_num;
    }

    public String getWinning_status() {
        return winning_status;
    }
}
