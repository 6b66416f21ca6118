/*
 * Collects the saved account id, phone and auth token into a new mutable map for use as a request
 * body.
 */
package com.veltezo.android.common;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class AccountParams {

    public static Map<String, Object> buildAccountParams() {
        Map<String, Object> param = new HashMap<>();

        String phone = SPUtils.getInstance().getString(PrefKeys.phone);
        // A missing account id yields -1, and a missing token yields an empty string.
        int accountId = SPUtils.getInstance().getInt(PrefKeys.accountId, -1);
        String accountCode = SPUtils.getInstance().getString(PrefKeys.authToken, "");
        param.put("accountId", accountId);
        param.put("phone", phone);
        param.put("authToken", accountCode);
        return param;
    }
}
