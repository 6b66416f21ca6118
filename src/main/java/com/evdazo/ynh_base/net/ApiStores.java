/*
 * Declares the Retrofit endpoints that HttpManager builds its calls from. Each takes its address
 * through @Url, which overrides the base address, and returns the raw response body as an
 * Observable for the callbacks to parse.
 */
package com.evdazo.ynh_base.net;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiStores {

    String API_SERVER_URL = "http://www.api.example/";

    @GET
    Observable<ResponseBody> executeGet(@Url String url, @QueryMap Map<String, Object> maps);

    @POST
    Observable<ResponseBody> executePost(@Url String url, @Body Map<String, Object> maps);

    @POST
    Observable<ResponseBody> executeBodyPost(@Url String url, @Body RequestBody body);

}
