/*
 * Base addresses for the test environment and the scholarship and invoice service, kept as string
 * constants.
 */
package com.veltezo.android.base.net;

public class ApiUrls {

    /**
     * 测试环境接口地址
     */
    public static final String testBaseUrl = "http://test.service.example/";

    public static final String testBackupUrl = "http://test.service.example/";


    /**
     * 奖学金、发票接口地址
     */
    public static final String scholarshipInvoiceUrl = "http://api.invoice.example/scholarshipinvoice/";

}
