/*
 * A name and value string pair, exposed by getters only.
 */
package cn.telvobex.feparks.model.vo;

public class ContractItemVO {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
