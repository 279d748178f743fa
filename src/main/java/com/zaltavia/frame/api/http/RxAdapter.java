package com.zaltavia.frame.api.http;

import com.zaltavia.frame.api.dto.E_C_RespDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.utils.ToastUtil;

import f.O.a.a.a_2;
import f.O.a.e_2;
import f.O.a.f_2;

import i.a.C;
import i.a.I;
import i.a.L;
import i.a.S;
import i.a.a.b.b_2;
import i.a.f.o_2;

import l.c.a.d_2;

/**
 * @Description: RxJava实用工具集合
 */
public class RxAdapter {




    /**
     * 生命周期绑定
     */
    public static <T> f_2<T> bindUntilEvent(@i.a.b.f_2 e_2 provider) {
        // A null provider is rejected with IllegalArgumentException. Any non-null provider is
        // asked for DESTROY.
        if (provider != null) {
            return provider.a(a_2.DESTROY);
        }
        throw new IllegalArgumentException("context not the LifecycleProvider type");
    }




    /**
     * 解析错误
     */
    public static <T> I<T, T> exceptionTransformer() {
        // HandleFuc runs first, so a failed response code becomes a ResponseThrowable before
        // HttpResponseFunc is applied.
        return upstream -> upstream
                .v(new HandleFuc())
                .w(new HttpResponseFunc<>());
    }


    /**
     * 异常变换
     */
    private static class HttpResponseFunc<T> implements o_2<Throwable, C<T>> {
        @Override
        public C<T> apply(Throwable throwable) {
            // Every throwable, including a ResponseThrowable, goes to C.a as it is. None is
            // swallowed or mapped here.
            return C.a(throwable);
        }
    }


    /**
     * 错误捕获
     */
    private static class HandleFuc implements o_2<Object, Object> {
        @Override
        public Object apply(@d_2 Object response) {
            // Null and objects of neither DTO type pass through unchanged.
            if (response instanceof RespDTO) {
                RespDTO resp = ((RespDTO) response);
                // For RespDTO both 200 and 0 count as success. The toast is shown before the
                // throw.
                if (resp.code != 200 && resp.code != 0) {
                    ToastUtil.showToast(resp.msg);
                    throw new ResponseThrowable(resp.code, resp.msg);
                }
            }
            if (response instanceof E_C_RespDTO) {
                E_C_RespDTO resp = ((E_C_RespDTO) response);
                // E_C_RespDTO accepts only 0, so a code of 200 fails here.
                if (resp.code != 0) {
                    throw new ResponseThrowable(resp.code, resp.msg);
                }
            }
            return response;
        }
    }


    /**
     * 线程调度
     */
    public static <T> I<T, T> schedulersTransformer() {
        return observable -> observable
                .c(i.a.m.b_2.b())
                .f(i.a.m.b_2.b())
                .a(b_2.a());
    }


    /**
     * 解析错误
     */
    public static i.a.T singleExceptionTransformer() {
        return new i.a.T() {
            @Override
            public S apply(L upstream) {
                return upstream
                        .i(new HandleFuc())
                        .j(new HttpResponseFunc());
            }
        };
    }

    /**
     * 线程调度
     */
    public static i.a.T singleSchedulersTransformer() {
        return new i.a.T() {
            @Override
            public S apply(L upstream) {
                return upstream
                        .b(i.a.m.b_2.b())
                        .a(b_2.a());
            }
        };
    }
}
