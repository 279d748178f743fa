/*
 * A double-checked singleton that owns the backend's Retrofit and a CommonService built from it,
 * plus static helpers that its sibling managers reuse. getParams turns a request object into the
 * JSON string that callers both sign and send. newRetrofit builds every client with the same
 * timeouts and the same URL-rewriting interceptor. The interceptor reads the server property on
 * every request, so setting or clearing the property takes effect without rebuilding any client.
 */
package com.zaltavia.frame.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaltavia.frame.api.http.TokenManager;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the app's backend. Requests carry their parameters as JSON (see getParams) and
 * a "sign" header of MD5(params + params.length).
 */
public class RetrofitManager {

    public static final String JsonMediaType = "application/json; charset=utf-8";

    /**
     * When set (e.g. http://127.0.0.1:8080), every HTTP call goes to this server instead; unset,
     * calls to the named hosts go over HTTPS, whatever scheme their paths give.
     */
    static final String SERVER_PROPERTY = "zaltavia.api.server";

    private static final String BASE_URL = "https://user.api.app-backend.example/";
    private static volatile RetrofitManager instance;

    public final Retrofit mRetrofit;
    private final CommonService commonService;
    private final Gson gson = new Gson();

    private RetrofitManager() {
        mRetrofit = newRetrofit(BASE_URL);
        commonService = mRetrofit.create(CommonService.class);
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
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

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    /** The request's fields as JSON, with the user's token and the app id added. */
    public String getParams(Object req) {
        // Token and app id are added after the request's fields, so a request field with either
        // name is replaced. For example, getParams(null) gives an object holding just those two
        // keys.
        JsonObject params = toJsonObject(gson, req);
        params.addProperty("token", TokenManager.getToken());
        params.addProperty("app_id", TokenManager.getAppId());
        return params.toString();
    }

    static JsonObject toJsonObject(Gson gson, Object req) {
        JsonElement tree = req == null ? null : gson.toJsonTree(req);
        // A null request, or one whose JSON is not an object (such as a string or a list), yields
        // an empty object.
        return tree != null && tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }

    static Retrofit newRetrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String server = System.getProperty(SERVER_PROPERTY);
                    // Without the property, the request keeps its host, path and query; only the
                    // scheme becomes https.
                    if (server == null || server.isEmpty()) {
                        return chain.proceed(request.newBuilder()
                                .url(request.url().newBuilder().scheme("https").build())
                                .build());
                    }
                    // If the value is not a full http or https URL, HttpUrl.get throws here.
                    HttpUrl target = HttpUrl.get(server);
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    return chain.proceed(request.newBuilder()
                            .url(url)
                            .header("X-Original-Host", request.url().host())
                            .build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
