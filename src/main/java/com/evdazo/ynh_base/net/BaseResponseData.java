package com.evdazo.ynh_base.net;

public class BaseResponseData {
    public int code;
    public int returnCode;
    public int errcode;
    public String message;
    public String data;
    public String returnMessage;
}
