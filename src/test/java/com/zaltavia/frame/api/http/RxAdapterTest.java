/*
 * Checks RxAdapter.exceptionTransformer by pushing one hand-built response through Observable.just
 * and reading the result from a TestObserver. A RespDTO passes with code 200 or 0. Any other code
 * must end the stream with a ResponseThrowable that carries the code and message, and must show
 * the message as a toast. An E_C_RespDTO passes only with code 0.
 */
package com.zaltavia.frame.api.http;

import static org.junit.Assert.assertEquals;

import com.zaltavia.frame.api.dto.E_C_RespDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class RxAdapterTest {

    @Before
    public void setUp() {
        // Utils is initialised with the Robolectric application before each test, ahead of any
        // response going through RxAdapter.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Observable.just emits synchronously, so the returned observer already holds either the value
     * or the error when this returns.
     */
    private static <T> TestObserver<T> check(T response) {
        return Observable.just(response).compose(RxAdapter.<T>exceptionTransformer()).test();
    }

    private static RespDTO<String> resp(int code, String msg) {
        RespDTO<String> r = new RespDTO<>();
        r.code = code;
        r.msg = msg;
        return r;
    }

    private static E_C_RespDTO<String> ecResp(int code, String msg) {
        E_C_RespDTO<String> r = new E_C_RespDTO<>();
        r.code = code;
        r.msg = msg;
        return r;
    }

    @Test
    public void respDtoPassesWith200And0() {
        RespDTO<String> ok200 = resp(200, "a");
        RespDTO<String> ok0 = resp(0, "b");
        check(ok200).assertNoErrors().assertValue(ok200);
        check(ok0).assertNoErrors().assertValue(ok0);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void respDtoFailureToastsAndErrorsWithResponseThrowable() {
        TestObserver<RespDTO<String>> t = check(resp(401, "login expired"));
        t.assertNoValues().assertError(ResponseThrowable.class);
        // The cast is safe here only because the assertError line above has already checked the
        // type; it exposes the code and msg fields.
        ResponseThrowable e = (ResponseThrowable) t.errors().get(0);
        assertEquals(401, e.code);
        assertEquals("login expired", e.msg);
        assertEquals("login expired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eCommerceDtoPassesOnlyWith0() {
        E_C_RespDTO<String> ok = ecResp(0, "ok");
        check(ok).assertNoErrors().assertValue(ok);
        TestObserver<E_C_RespDTO<String>> t = check(ecResp(200, "no"));
        t.assertError(ResponseThrowable.class);
        assertEquals(200, ((ResponseThrowable) t.errors().get(0)).code);
    }
}
