package com.veltezo.android.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * String helpers of the old generation: money in fen shown as yuan, masked phone numbers.
 */
public class StrUtils {

    /** Fen to yuan with two decimals: 12345 gives "123.45". */
    public static String changeF2Y(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** The part of totalMoney (fen) that ratio percent stands for, in yuan: (10000, 30) gives "30.00". */
    public static String getCurrentMoney(int totalMoney, int ratio) {
        return BigDecimal.valueOf((long) totalMoney * ratio).movePointLeft(4).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** An 11-digit phone number with its middle four digits hidden (138****5678); anything else as is. */
    public static String isNumber(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.matches("\\d{11}")) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /** True when the text holds a Latin letter (a page title that is really a URL or a file name). */
    public static boolean isContainsLetter(String text) {
        return text != null && text.matches("(?s).*[a-zA-Z].*");
    }
}
