/*
 * Abstract Rx observer that routes each emitted response by its error code. A code of "0" goes to
 * the subclass's onSuccess, while other codes and stream errors go to showError, which toasts the
 * message and can be overridden.
 */
package cn.telvobex.feparks.api;

import android.util.Log;

import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.base.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResponseObserver<T extends Response> implements Observer<T> {

    public void handleResponse(T response) {
        // A null error code counts as failure, since "0".equals(null) is false.
        if("0".equals(response.getErrorCode())) {
            onSuccess(response);
        } else {
            showError(response.getErrorMessage());
        }
    }

    public abstract void onSuccess(T response);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        handleResponse(t);
    }

    public void showError(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("Test", e.getMessage(), e);
        showError(e.getMessage());
    }
}
