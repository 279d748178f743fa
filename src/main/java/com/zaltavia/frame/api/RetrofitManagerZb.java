/*
 * A double-checked singleton over a second Retrofit made by RetrofitManager.newRetrofit, so it
 * keeps the same interceptor and timeouts with its own base URL. getParamsZb builds the request
 * JSON with the shared toJsonObject helper and then adds the Zb credentials.
 */
package com.zaltavia.frame.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zaltavia.frame.api.http.TokenManager;

import retrofit2.Retrofit;

/** The Retrofit of the crowdsourcing (Zb) backend, signed like RetrofitManager's. */
public class RetrofitManagerZb {

    /**
     * The same JSON media type string, so Zb request bodies are built the same way.
     */
    public static final String JsonMediaType = RetrofitManager.JsonMediaType;

    private static final String BASE_URL = "https://zhongbao.user.api.app-backend.example/";
    private static volatile RetrofitManagerZb instance;

    private final Retrofit mRetrofit;
    private final CommonService commonService;
    private final Gson gson = new Gson();

    private RetrofitManagerZb() {
        mRetrofit = RetrofitManager.newRetrofit(BASE_URL);
        commonService = mRetrofit.create(CommonService.class);
    }

    public static RetrofitManagerZb getInstance() {
        if (instance == null) {
            synchronized (RetrofitManagerZb.class) {
                if (instance == null) {
                    instance = new RetrofitManagerZb();
                }
            }
        }
        return instance;
    }

    public Retrofit getmRetrofit() {
        return mRetrofit;
    }

    public CommonService getCommonService() {
        return commonService;
    }

    /** The request's fields as JSON, with the Zb token and user id added. */
    public String getParamsZb(Object req) {
        // A null or non-object request gives an empty object here too; token and user_id then
        // overwrite any fields with the same names.
        JsonObject params = RetrofitManager.toJsonObject(gson, req);
        params.addProperty("token", TokenManager.getZBToken());
        params.addProperty("user_id", TokenManager.getZBUseID());
        return params.toString();
    }
}
