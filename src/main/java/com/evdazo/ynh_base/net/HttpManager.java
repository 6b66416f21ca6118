/*
 * Issues HTTP requests through one Retrofit instance that all HttpManager objects share and that
 * is built lazily, with optional headers set process-wide by setHeader. Each execute method checks
 * connectivity, creates the ApiStores proxy, moves the work to an IO thread with results delivered
 * on the Android main thread, records the subscription in this object's CompositeDisposable, and
 * hands the body to StringCallback or BeanCallBack. unDispose cancels every request this object
 * started and still tracks.
 */
package com.evdazo.ynh_base.net;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    private Context context;
    /**
     * Shared by every instance, and only read or replaced inside the class's static synchronized
     * methods.
     */
    private static Retrofit mRetrofit;
    private static Map<String, String> header;

    public void setContext(Context context) {
        this.context = context;
    }

    protected CompositeDisposable mCompositeDisposable;
    /**
     * Seconds, applied separately to connect, write and read.
     */
    private static final long DEFAULT_TIMEOUT = 30;

    /*添加所有的Disposables*/
    protected void addDisposabel(Disposable subscription) {
        // Created on first use. The container survives clear(), so it keeps collecting requests
        // after unDispose.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    public void unDispose() {
        if (mCompositeDisposable != null) {
            // clear disposes every tracked request, so their observers receive no further events,
            // but it leaves the container open for new requests.
            mCompositeDisposable.clear();
        }
    }

    /**
     * Runs subscription and disposal on the IO scheduler and delivers onNext, onError and
     * onComplete on the main thread, so callbacks may touch views.
     */
    private static ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {

            return upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Replaces the header map and rebuilds the client at once, so requests started afterwards send
     * the new headers. Passing null rebuilds the client without the header interceptor.
     */
    public static synchronized void setHeader(Map<String, String> header) {
        HttpManager.header = header;
        createRetrofitInstance();
    }

    private static synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            createRetrofitInstance();
        }
        return mRetrofit;
    }

    private static void createRetrofitInstance() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 设置超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // 添加setHeader设置的请求头
        final Map<String, String> headers = header;
        if (headers != null) {
            // The interceptor keeps a reference to the map and reads it on each request, so later
            // changes to that map object show up in the requests that follow. header() replaces
            // any same-named header already set.
            builder.addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    request.header(entry.getKey(), entry.getValue());
                }
                return chain.proceed(request.build());
            });
        }

        OkHttpClient httpClient = builder.build();
        //创建retrofit对象
        mRetrofit = new Retrofit.Builder()
                .baseUrl(ApiStores.API_SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
    }

    /**
     * post请求
     */
    public void executePostString(String url, Map<String, Object> params, ResponseCallBack<String> back) {
        // When offline, only onFailure runs: no request is made and onFinished is not called.
        if (!NetworkUtils.isConnected()) {
            back.onFailure("网络未连接");
        } else {
            ApiStores apiStores = retrofit().create(ApiStores.class);
            apiStores.executePost(url, params).compose(schedulersTransformer).doOnSubscribe(d -> addDisposabel((Disposable) d)).subscribe(new StringCallback(back));
        }
    }

    public void executeBodyPostString(String url, RequestBody params, ResponseCallBack<String> back) {
        if (!NetworkUtils.isConnected()) {
            back.onFailure("网络未连接");
        } else {
            ApiStores apiStores = retrofit().create(ApiStores.class);
            apiStores.executeBodyPost(url, params).compose(schedulersTransformer).doOnSubscribe(d -> addDisposabel((Disposable) d)).subscribe(new StringCallback(back));
        }
    }

    /**
     * BeanCallBack takes T from back's generic interfaces rather than from this method's type
     * argument.
     */
    public <T> void executePostJson(String url, Map<String, Object> params, ResponseCallBack<T> back) {
        if (!NetworkUtils.isConnected()) {
            back.onFailure("网络未连接");
        } else {
            ApiStores apiStores = retrofit().create(ApiStores.class);
            apiStores.executePost(url, params)
                    .compose(schedulersTransformer).doOnSubscribe(d -> addDisposabel((Disposable) d))
                    .subscribe(new BeanCallBack<T>(back));
        }
    }

    /**
     * Map entries go into the URL query string instead of the body.
     */
    public void executeGetString(String url, Map<String, Object> params, ResponseCallBack<String> back) {
        if (!NetworkUtils.isConnected()) {
            back.onFailure("网络未连接");
        } else {
            ApiStores apiStores = retrofit().create(ApiStores.class);
            apiStores.executeGet(url, params).compose(schedulersTransformer).doOnSubscribe(d -> addDisposabel((Disposable) d)).subscribe(new StringCallback(back));
        }
    }

    public <T> void executeGetJson(String url, Map<String, Object> params, ResponseCallBack<T> back) {
        if (!NetworkUtils.isConnected()) {
            back.onFailure("网络未连接");
        } else {
            ApiStores apiStores = retrofit().create(ApiStores.class);
            apiStores.executeGet(url, params)
                    .compose(schedulersTransformer).doOnSubscribe(d -> addDisposabel((Disposable) d))
                    .subscribe(new BeanCallBack<T>(back));
        }
    }
}
