/*
 * Carries an int value. postDelayed starts a 500 ms RxJava timer and, when the timer completes,
 * posts a new DelayedEvent with that value on the default EventBus.
 */
package cn.telvobex.feparks.model.holder;

import de.greenrobot.event.EventBus;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class DelayedEvent {
    private int value;

    public DelayedEvent(int value) {
        this.value = value;
    }

    // Posts a DelayedEvent carrying the value once a 500 ms timer completes
    public static void postDelayed(final int value) {
        // timer runs on RxJava's computation scheduler by default, so the post happens off the
        // calling thread. The timer's single onNext tick is ignored, and onComplete does the work.
        Observable.timer(500L, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                EventBus.getDefault().post(new DelayedEvent(value));
            }
        });
    }

    public int getValue() {
        return value;
    }
}
