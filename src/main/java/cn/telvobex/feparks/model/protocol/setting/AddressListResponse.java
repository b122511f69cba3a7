/*
 * The AddressVO entries sit in one field with a getter and no setter, on top of the base Response.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

/**
 * Reply to AddressListRequest: the user's delivery addresses.
 */
public class AddressListResponse extends Response {
    private List<AddressVO> addressList;

    public List<AddressVO> getAddressList() {
        return addressList;
    }
}
