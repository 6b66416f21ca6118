/*
 * Holds an int code and a msg String; the sample shows msg carrying nested structured text, which
 * stays unparsed here.
 */
package com.veltezo.android.bean;

public class ThirdVipBuyBean {

    /**
     * code : 200
     * msg : {"videoUrl":"","judegResult":"YES","code":"200","handCardImage":""}
     */

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
