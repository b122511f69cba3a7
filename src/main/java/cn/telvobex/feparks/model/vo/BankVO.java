/*
 * A bank name paired with its bank code, both read-only strings.
 */
package cn.telvobex.feparks.model.vo;

public class BankVO {
    private String bankName;
    private String bankCode;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
