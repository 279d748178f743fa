/*
 * A lazily created singleton whose Retrofit comes from RetrofitManager.newRetrofit, so it shares
 * the same timeouts, HTTPS forcing and server override.
 */
package com.zaltavia.frame.api;

import retrofit2.Retrofit;

/** The Retrofit of the outside web APIs: their interfaces name absolute URLs on their own hosts. */
public final class OtherRetrofitManager {

    /**
     * volatile makes the double-checked locking publish a fully built instance.
     */
    private static volatile OtherRetrofitManager instance;

    private final Retrofit mRetrofit = RetrofitManager.newRetrofit("https://api.petbang.com/");

    public static OtherRetrofitManager getInstance() {
        if (instance == null) {
            synchronized (OtherRetrofitManager.class) {
                if (instance == null) {
                    instance = new OtherRetrofitManager();
                }
            }
        }
        return instance;
    }

    public Retrofit getmRetrofit() {
        return mRetrofit;
    }
}
