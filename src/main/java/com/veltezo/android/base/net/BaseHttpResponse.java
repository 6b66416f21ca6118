package com.veltezo.android.base.net;

import java.io.Serializable;

/**
 * 网络响应的统一封装
 *
 * @param <T> 实体数据类型
 */
public class BaseHttpResponse<T> implements Serializable {
    /**
     * 返回的状态码
     */
    public int code;
    /**
     * 返回的提示信息
     */
    public String message;
    /**
     * 返回的实体数据
     */
    public T data;
}
