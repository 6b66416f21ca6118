/*
 * Holds one exchange record of a right for display. All seven values are set once in the
 * constructor and read back through getters, and there are no setters.
 */
package com.veltezo.android.ui.vip.is.rights.detail.bean;

/**
 * One exchange record of a right: icon, titles, the receiving account and a status icon.
 */
public class RightsDetailItem {
    private String iconUrl;
    private String iconTitle;
    private String name;
    private String numberTitle;
    private String number;
    private String time;
    private int typeResId;

    /**
     * Arguments are stored as given. Nothing is checked or defaulted, so a null passed in comes
     * straight back out of its getter.
     */
    public RightsDetailItem(String iconUrl, String iconTitle, String name, String numberTitle,
                            String number, String time, int typeResId) {
        this.iconUrl = iconUrl;
        this.iconTitle = iconTitle;
        this.name = name;
        this.numberTitle = numberTitle;
        this.number = number;
        this.time = time;
        this.typeResId = typeResId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconTitle() {
        return iconTitle;
    }

    public String getName() {
        return name;
    }

    public String getNumberTitle() {
        return numberTitle;
    }

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }

    public int getTypeResId() {
        return typeResId;
    }
}
