/*
 * Message-list result with public fields for code, totalPage and message, and a list of DataBean
 * entries, each carrying one msgContent string.
 */
package com.veltezo.android.bean;

import java.util.List;

public class MsgBean {

    /**
     * code : 200
     * totalPage : 1
     * message : 操作成功
     * data : [{"msgContent":"您发送了一笔红包"},{"msgContent":"您成功领取红包"}]
     */

    public int code;
    public int totalPage;
    public String message;



        public List<DataBean> data;
        public static class DataBean {
            public String msgContent;
        }


}
