/*
 * Builds one shared Retrofit ApiService over an OkHttp client with 15-second connect and read
 * timeouts and Gson parsing. subscribe turns a call returning BaseHttpResponse into observer
 * callbacks: onStart at once on the calling thread, then on the main thread onSuccess,
 * onBusinessError or onError, each followed by onFinish and onComplete.
 */
package com.veltezo.android.base.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.common.ApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：构建 Retrofit 的 ApiService，并统一执行请求、分发结果。
 * 已登录时每个请求带上请求头 authToken（SP "authToken"）。
 */
public class ApiManager {
    private static ApiManager instance;
    private final ApiService apiService;

    private ApiManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Read on every request, so a token saved or cleared after the client was
                    // built applies to the next call; header() replaces any authToken already on
                    // the request.
                    String token = SPUtils.getInstance().getString("authToken");
                    Request.Builder builder = chain.request().newBuilder();
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("authToken", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(ApiUrls.testBaseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized so threads racing on first use can't build two clients.
     */
    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * 在 io 线程请求、主线程回调：code 为 0 时 onSuccess(data)，否则 onBusinessError；
     * 网络或解析异常走 onError；最后 onFinish / onComplete。
     */
    public <T> Disposable subscribe(Observable<BaseHttpResponse<T>> observable, final BaseHttpObserver<T> observer) {
        observer.onStart();
        // Disposing the returned Disposable stops both branches.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 0 is success; e.g. code 401 becomes an ErrorBean with code "401"
                    // and the server's message.
                    if (response.code == 0) {
                        observer.onSuccess(response.data);
                    } else {
                        ErrorBean errorBean = new ErrorBean();
                        errorBean.setCode(String.valueOf(response.code));
                        errorBean.setMsg(response.message);
                        observer.onBusinessError(errorBean);
                    }
                    observer.onFinish();
                    observer.onComplete();
                }, throwable -> {
                    observer.onError(throwable);
                    observer.onFinish();
                    observer.onComplete();
                });
    }
}
