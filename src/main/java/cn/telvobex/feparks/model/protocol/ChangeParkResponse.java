/*
 * Reply holding isShowChange as text. It stays null unless the reply fills it in.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class ChangeParkResponse extends Response {
    private String isShowChange;

    public String getIsShowChange() {
        return isShowChange;
    }
}
