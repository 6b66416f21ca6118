/*
 * Carries an error's status, message and text code between HTTP callbacks and views; the code is
 * compared as text, e.g. "501".
 */
package com.veltezo.android.base.net;

public class ErrorBean {

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        // A null message reads as an empty string, so callers can show it without a null check.
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private int status;

    private String msg;

    private String code;


    @Override
    public String toString() {
        return "ErrorBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
