package com.evdazo.ynh_base.net;

public class BaseResponseData {
    // A code the reply leaves out stays -1, as StringCallback reads it; 0 would mean success.
    public int code = -1;
    public int returnCode = -1;
    public int errcode;
    public String message;
    public String data;
    public String returnMessage;
}
