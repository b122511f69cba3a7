/*
 * A name and phone string with a list of BankVO entries, all read-only.
 */
package cn.telvobex.feparks.model.vo;

import java.util.List;

public class KhDetailVO {
    private String phone;
    private String name;
    private List<BankVO> bankList;

    public List<BankVO> getBankList() {
        return bankList;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
