/*
 * Turns a request failure into a ResponseThrowable with a code and a message for the user, by type
 * in order: an HTTP error keeps its status code, a Gson parse failure gets 1001, other
 * IOExceptions 1002, anything else 1000.
 */
package com.veltezo.android.base.net;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 把请求过程中的异常转换成错误码与提示信息。
 */
public class RetrofitException {
    /** 未知错误 */
    public static final int UNKNOWN = 1000;
    /** 解析错误 */
    public static final int PARSE_ERROR = 1001;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 1002;

    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            // E.g. a 404 reply gives code 404.
            return new ResponseThrowable(e, ((HttpException) e).code(), "网络错误");
        } else if (e instanceof JsonParseException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof IOException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "网络连接失败，请稍后重试");
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable cause, int code, String message) {
            // Given to super too, so getMessage() returns the same text.
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
