/*
 * Response envelope whose data is a list of flag entries, each linking to a parent through
 * parentFlagCode; all fields are public and mutable.
 */
package com.veltezo.android.bean;

import java.util.List;

public class GradeTypeBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String createTime;
        public int deleted;
        public String description;
        public String flagCode;
        public int id;
        public String parentFlagCode;
        public String updateTime;
    }
}
