/*
 * Provides reusable RxJava transformers for network streams. One ends a stream when an Activity's
 * lifecycle reaches DESTROY, one checks response DTO codes and turns failed ones into
 * ResponseThrowable errors after showing a toast, and others move work to the io scheduler and
 * results to the Android main thread. The Observable and Single variants share the private
 * HandleFuc and HttpResponseFunc. Each transformer stands alone, so callers chain the ones they
 * need.
 */
package com.zaltavia.frame.api.http;

import com.zaltavia.frame.api.dto.E_C_RespDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.utils.ToastUtil;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: RxJava实用工具集合
 */
public class RxAdapter {




    /**
     * 生命周期绑定
     */
    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull LifecycleProvider provider) {
        // Returns a transformer that completes the stream when the provider emits
        // ActivityEvent.DESTROY; a null provider throws instead.
        if (provider != null) {
            return provider.bindUntilEvent(ActivityEvent.DESTROY);
        }
        throw new IllegalArgumentException("context not the LifecycleProvider type");
    }




    /**
     * 解析错误
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        // map runs HandleFuc on every item, so a rejected response becomes an error before
        // onErrorResumeNext sees it. The raw Function cast lets the untyped HandleFuc fit
        // ObservableTransformer<T, T>.
        return upstream -> upstream
                .map((Function) new HandleFuc())
                .onErrorResumeNext(new HttpResponseFunc<>());
    }


    /**
     * 异常变换
     */
    private static class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) {
            // Every throwable, including a ResponseThrowable, goes to Observable.error as it is. None is
            // swallowed or mapped here.
            return Observable.error(throwable);
        }
    }


    /**
     * 错误捕获
     */
    private static class HandleFuc implements Function<Object, Object> {
        @Override
        public Object apply(@NotNull Object response) {
            if (response instanceof RespDTO) {
                RespDTO resp = ((RespDTO) response);
                // A RespDTO passes when its code is 200 or 0. Any other code, for example 401,
                // shows msg as a toast and ends the stream with ResponseThrowable(401, msg).
                if (resp.code != 200 && resp.code != 0) {
                    ToastUtil.showToast(resp.msg);
                    throw new ResponseThrowable(resp.code, resp.msg);
                }
            }
            if (response instanceof E_C_RespDTO) {
                E_C_RespDTO resp = ((E_C_RespDTO) response);
                // E_C_RespDTO accepts only code 0, so a code of 200 is an error here, and no toast
                // is shown for this type.
                if (resp.code != 0) {
                    throw new ResponseThrowable(resp.code, resp.msg);
                }
            }
            // Accepted responses and objects of any other type pass through unchanged.
            return response;
        }
    }


    /**
     * 线程调度
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        // subscribeOn and unsubscribeOn put upstream work and its disposal on the io scheduler,
        // while observeOn delivers items on the main thread.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 解析错误
     */
    public static SingleTransformer singleExceptionTransformer() {
        return new SingleTransformer() {
            @Override
            public SingleSource apply(Single upstream) {
                // Single counterpart of exceptionTransformer, using the same HandleFuc and
                // HttpResponseFunc through raw types.
                return upstream
                        .map(new HandleFuc())
                        .onErrorResumeNext(new HttpResponseFunc());
            }
        };
    }

    /**
     * 线程调度
     */
    public static SingleTransformer singleSchedulersTransformer() {
        return new SingleTransformer() {
            @Override
            public SingleSource apply(Single upstream) {
                // Same thread switch as schedulersTransformer, but disposal is not moved to the io
                // scheduler.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
