/*
 * Builds the request under namespace OneYuanDuoBaoRequest, carrying a quantity, pay type, period,
 * product id, recharge type and an open key.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 一元夺宝
 */
public class OneYuanDuoBaoRequest extends Request {
    /**
     * num and periods are strings, so any numeric check or range limit has to happen outside this
     * class.
     */
    private String num;//数量
    private String openKey;
    private String pay_type;//支付类型
    private String periods;//期数
    private String pid;//商品id
    private String rechargeType;//属于那种支付

    public OneYuanDuoBaoRequest() {
        super();
        super.setNamespace("OneYuanDuoBaoRequest");
        openKey = OpenKeyUtils.encodeOpenKey();

        // Each new instance gets rechargeType "1", which setRechargeType can replace. num,
        // pay_type, periods and pid have no default and stay null until set.
        rechargeType = "1";
    }

    public String getNum() {
        return num;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPeriods() {
        return periods;
    }

    public String getPid() {
        return pid;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }
}
