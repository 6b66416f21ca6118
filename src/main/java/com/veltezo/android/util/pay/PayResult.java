package com.veltezo.android.util.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of Alipay's PayTask.payV2 / AuthTask.authV2: resultStatus ("9000" = done), result
 * and memo. For an auth result, resultCode is read from the "k=v&k=v" result string
 * (result_code, "200" = authorised); removeQuotes strips the quotes around those values.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public PayResult(Map<String, String> rawResult, boolean removeQuotes) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && "result_code".equals(pair.substring(0, eq))) {
                resultCode = value(pair.substring(eq + 1), removeQuotes);
            }
        }
    }

    private static String value(String value, boolean removeQuotes) {
        if (removeQuotes && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }
}
