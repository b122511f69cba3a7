/*
 * Rx transformer for Response streams that fails any response whose return code is not "0". It
 * also binds the stream to an activity lifecycle when one is available, subscribes on the IO
 * scheduler and delivers on the main thread. A failing code surfaces as a BusinessException
 * carrying return_msg, which ResultObserver shows as a toast.
 */
package cn.telvobex.feparks.api;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import cn.telvobex.feparks.exception.BusinessException;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.mvp.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 Custom Transformer
 */
public class CustomTransformer implements ObservableTransformer {
    private static String transformerTag = "CustomTransformer";
    private ObservableTransformer lifecycleTransformer;

    /**
     * Only an RxAppCompatActivity yields bindToLifecycle. Any other view, or null, gets a
     * pass-through, so compose never receives null.
     */
    public CustomTransformer(BaseView baseView){
        if(baseView instanceof RxAppCompatActivity) {
            lifecycleTransformer = ((RxAppCompatActivity) baseView).bindToLifecycle();
        }else {
            lifecycleTransformer = new CustomTransformer.NoOpTransformer();
        }
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        // Empty subscribe hook; it has no effect on the stream.
        return upstream.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable)throws Exception{

            }
        })
                .map(new Function<Response, Response>() {
                    @Override
                    public Response apply(Response result) throws Exception {
                        // A null return code also fails, since "0".equals(null) is false.
                        if (!"0".equals(result.getReturn_code())) {
                            throw new BusinessException(result.getReturn_msg());
                        }
                        return result;
                    }
                })
                .compose(lifecycleTransformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pass-through used when no lifecycle binding exists.
     */
    public static class NoOpTransformer implements ObservableTransformer {

        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream;
        }
    }
}
