package com.veltezo.android.bean;

/**
 * One dictionary entry (grade or subject): flagCode is sent back, description is shown.
 */
public class ListByTypeBean {
    private String flagCode;
    private String description;

    public String getFlagCode() {
        return flagCode;
    }

    public String getDescription() {
        return description;
    }
}
