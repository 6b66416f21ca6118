/*
 * Holds two strings fixed at construction and exposed only through getFirst and getSecond.
 */
package com.veltezo.android.ui.vip.not.invitation.invite;

public class StringPair {
    private String first, second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
