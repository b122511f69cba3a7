/*
 * ResponseHandler variant that keeps the base error handling and then shows a toast: the server's
 * message when it is non-empty, otherwise the generic network-error string.
 */
package cn.telvobex.feparks.api;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.ResponseHandler;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

public class BaseModelHandler<T extends Response> extends ResponseHandler<T> {
    /**
     * @param message 内容
     */
    @Override
    public void onError(String errorCode, String message) {
        super.onError(errorCode, message);
        if (StringUtils.isNotEmpty(message)) {
            ToastUtils.showToast(message);
        } else {
            ToastUtils.showToast(R.string.net_error);
        }
    }
}
