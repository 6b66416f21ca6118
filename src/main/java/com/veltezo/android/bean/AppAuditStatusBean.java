/*
 * Read-only holder of one integer audit result; nothing shown sets it.
 */
package com.veltezo.android.bean;

public class AppAuditStatusBean {
    private int auditResult;

    public int getAuditResult() {
        return auditResult;
    }
}
