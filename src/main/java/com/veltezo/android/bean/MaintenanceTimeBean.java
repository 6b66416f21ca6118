/*
 * Read-only holder for a maintenance duration as an int and its begin and end times as unparsed
 * strings; with no setters, unset fields stay 0 or null.
 */
package com.veltezo.android.bean;

public class MaintenanceTimeBean {

    /**
     * maintenanceTime : 2
     * beginTime : 2019-01-12 12:00:00
     * endTime : 2019-01-12 12:00:00
     */

    private int maintenanceTime;
    private String beginTime;
    private String endTime;

    public int getMaintenanceTime() {
        return maintenanceTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
