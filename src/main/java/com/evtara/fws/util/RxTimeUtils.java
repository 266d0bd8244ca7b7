/*
 * Runs a one-shot delay: startTimer waits the given milliseconds, then calls onTick once on the
 * main thread with the timer's single value, 0. Only the most recently started timer's Disposable
 * is kept in the static field. cancelTimer therefore stops only that one, and timers started
 * earlier still fire.
 */
package com.evtara.fws.util;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 方便使用RxJava2 Observable Timer 实现的一个工具类
 */

public class RxTimeUtils {

    /**
     * Overwritten by each startTimer call in onSubscribe.
     */
    public static Disposable disposable;

    /**
     * @param milliSecond 时间，单位/毫秒
     * @param listener 完成回调
     */
    public static void startTimer(long milliSecond, IRxNext listener){

        Observable.timer(milliSecond, TimeUnit.MILLISECONDS).observeOn((AndroidSchedulers.mainThread())).subscribe(new Observer<Long>() {
            // Lets the end callbacks tell whether this timer is still the one held in the shared
            // field.
            private Disposable own;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                own = d;
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {

                if (listener != null) {
                    listener.onTick(aLong);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

                // Clears only when the shared field still holds this timer, so an older timer
                // finishing cannot cancel a newer one.
                if (disposable == own) {
                    cancelTimer();
                }
            }

            @Override
            public void onComplete() {

                if (disposable == own) {
                    cancelTimer();
                }
            }
        });
    }

    public static void cancelTimer(){

        if (null != disposable && !disposable.isDisposed())
            disposable.dispose();
    }

    public interface IRxNext{
        void onTick(long number);
    }
}
