/*
 * Lazily created singleton that builds one OkHttp client with fixed headers and the SSL settings
 * from SSLContextUtil. It wraps that client in a Retrofit instance with RxJava2 call adapters and
 * Gson conversion, and services are created from it. Endpoints declared with absolute URLs ignore
 * the base URL set here.
 */
package app.clothes.network;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.zaltavia.frame.api.CommonService;
import com.zaltavia.frame.api.util.SSLContextUtil;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClothesNetworkClient {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Read inside the interceptor on every request, so changing it affects later calls too.
     */
    public static String contentType = "application/json";
    public static ClothesNetworkClient instance;
    public OkHttpClient.Builder clientBuilder;
    public Retrofit retrofit;

    public static void setApplication(Application application) {
        appContext = application;
    }

    public static ClothesNetworkClient getInstance() {
        // Double-checked: the outer test skips locking once the instance exists, and the inner one
        // stops two threads that both saw null from each creating a client.
        if (instance == null) {
            synchronized (ClothesNetworkClient.class) {
                if (instance == null) {
                    instance = new ClothesNetworkClient();
                }
            }
        }
        return instance;
    }

    public ClothesNetworkClient() {
        clientBuilder = new OkHttpClient.Builder();
        // The interceptor must be on the builder before build() is called below, or no request
        // would carry the headers.
        addHeaderInterceptor();
        SSLContext defaultSLLContext = SSLContextUtil.getDefaultSLLContext();
        if (defaultSLLContext != null) {
            // Without a default SSL context the builder keeps OkHttp's own socket factory.
            this.clientBuilder.sslSocketFactory(defaultSLLContext.getSocketFactory());
        }
        this.clientBuilder.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);
        this.retrofit = new Retrofit.Builder()
                .client(this.clientBuilder.build())
                .baseUrl("http://food.api.appmaker.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    public CommonService getCommonService() {
        // Each call creates a fresh service proxy from the shared Retrofit.
        return retrofit.create(CommonService.class);
    }

    public Retrofit getRetrofit() {
        return this.retrofit;
    }

    public <T> T create(Class<T> service) {
        return this.retrofit.create(service);
    }

    // Adds the fixed request headers expected by the clothes store API.
    public void addHeaderInterceptor() {
        // Calling this after the constructor only changes the builder; the Retrofit client is
        // already built and does not pick it up.
        if (this.clientBuilder != null) {
            this.clientBuilder.addInterceptor(chain -> {
                Request request = chain.request();
                // addHeader appends, so a header the request already carries is sent a second time
                // rather than replaced.
                return chain.proceed(request.newBuilder()
                        .addHeader("Content-Type", contentType)
                        .addHeader("Accept", contentType)
                        .addHeader("Cache-Control", " public, max-age=640000")
                        .addHeader("User-Agent", "nanyibang/6.6.1  (android  24 )")
                        .addHeader("x-nanyibang", "6.6.1")
                        .addHeader("x-android", "24")
                        .addHeader("x-content", "YOUR_X_CONTENT_TOKEN")
                        .addHeader("Host", " api.nanyibang.com")
                        .build());
            });
        }
    }
}
