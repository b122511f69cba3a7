/*
 * Pairs with CustomTransformer: onNext forwards to onSuccess. onError prints the trace and toasts
 * either the server text from a BusinessException or the generic network-error string.
 */
package cn.telvobex.feparks.api;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.exception.BusinessException;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.base.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for Response streams. Subclasses override onSuccess, which onNext calls once per item.
 */
public class ResultObserver<T extends Response> implements Observer<T> {
    public void onSuccess(T result) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Only BusinessException, thrown by CustomTransformer for a non-"0" return code, shows its
        // own message.
        if (e instanceof BusinessException) {
            ToastUtils.showToast(e.getMessage());//服务器给的错误信息
        } else {
            ToastUtils.showToast(R.string.net_error);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
