/*
 * Holds a list of CheckUserNameResponse objects, a type from this same package, under listuser.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

import java.util.List;

public class TransferHistoryResponse extends Response {
    private List<CheckUserNameResponse> listuser;

    public List<CheckUserNameResponse> getListuser() {
        return listuser;
    }
}
