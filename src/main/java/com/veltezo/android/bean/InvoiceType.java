package com.veltezo.android.bean;

/**
 * 发票类型
 */
public class InvoiceType {
    //标准票
    public static final String INVOICE = "INVOICE";
    //买题
    public static final String BUY_SUBJECT = "BUY_SUBJECT";
    //考察
    public static final String STUDY_TOUR = "STUDY_TOUR";
    //火车票
    public static final String TRAIN = "TRAIN";
}
