/*
 * Gives a reusable transformer that wraps an Observable with a loading indicator on an IView, runs
 * the source on the IO scheduler, delivers results on the main thread and binds the subscription
 * to the view's lifecycle.
 */
package com.evtara.fws.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /*
    * 在调用 subscribeOn() 之前 doOnSubscribe() 会执行在 IO 线程，如果直接在 doOnSubscribe() 之后紧跟subscribeOn(AndroidSchedulers.mainThread()) 则会执行在主线程;
    * 在调用 subscribeOn() 之后，doOnSubscribe() 紧跟在 subscribeOn() 后面，不论在之前之后都会执行于在函数内指定发射线程是所设置的线程。
    * */
    public static <T> ObservableTransformer<T, T> applyLoading(final IView view) {
        // doFinally runs on completion, error or disposal, so every showLoading is matched by a
        // hideLoading even when the lifecycle binding ends the stream early.
        return observable -> observable
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe((Consumer<Disposable>) disposable -> view.showLoading())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(view::hideLoading)
                        .compose(RxLifecycleUtils
                                .bindToLifecycle(view));
    }

}
