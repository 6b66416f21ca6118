package com.veltezo.android.base.common;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dueeeke.videoplayer.player.VideoView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and phone text for the screens. The server sends every amount in fen (cents); the
 * methods that take a server amount turn it into yuan. Methods that take an amount already in
 * yuan say so. A null amount counts as zero.
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    // ---- server amounts (fen) ----

    /**
     * Fen to a yuan BigDecimal, exact (1250 gives 12.50).
     */
    public static BigDecimal centToYuan(BigDecimal fen) {
        return fen == null ? BigDecimal.ZERO : fen.movePointLeft(2);
    }

    /**
     * Fen to yuan as a number, for a DecimalFormat to print.
     */
    public static BigDecimal toNumber(BigDecimal fen) {
        return centToYuan(fen);
    }

    /**
     * Fen to yuan, kept as a BigDecimal for limits and arithmetic.
     */
    public static BigDecimal toBigDecimal(BigDecimal fen) {
        return centToYuan(fen);
    }

    /**
     * Fen to yuan, kept as a BigDecimal for limits and arithmetic.
     */
    public static BigDecimal parse(BigDecimal fen) {
        return centToYuan(fen);
    }

    /**
     * Fen to yuan text with two decimals, rounded half up: 1250 gives "12.50", 0 gives "0.00".
     */
    public static String format(BigDecimal fen) {
        return twoDecimals(centToYuan(fen));
    }

    /**
     * Same text as format(BigDecimal); the result always parses as a number.
     */
    public static String formatFull(BigDecimal fen) {
        return format(fen);
    }

    /**
     * Same text as format(BigDecimal); the result always contains a dot.
     */
    public static String formatMoney(BigDecimal fen) {
        return format(fen);
    }

    /**
     * Fen to the shortest yuan text: 6900 gives "69", 6990 gives "69.9".
     */
    public static String toPriceText(BigDecimal fen) {
        return shortest(centToYuan(fen));
    }

    // ---- amounts already in yuan ----

    /**
     * A yuan amount with two decimals: 1.5 gives "1.50".
     */
    public static String formatDecimal(BigDecimal yuan) {
        return twoDecimals(yuan == null ? BigDecimal.ZERO : yuan);
    }

    /**
     * A yuan amount as plain text with at most two decimals, e.g. "12.5"; extra decimals are cut.
     */
    public static String formatAmount(BigDecimal yuan) {
        return shortest(yuan == null ? BigDecimal.ZERO : yuan.setScale(2, RoundingMode.DOWN));
    }

    /**
     * The text put into an amount field: like formatAmount, and "" for no amount.
     */
    public static String formatForInput(BigDecimal yuan) {
        return yuan == null ? "" : formatAmount(yuan);
    }

    // ---- account numbers ----

    /**
     * A mobile number with its middle four digits hidden: "13812345678" gives "138****5678".
     * Text that is not an 11-digit number is returned unchanged; null gives "".
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * A phone number for display, masked as in maskPhone.
     */
    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    /**
     * An account number for display: a mobile number is masked as in maskPhone, any other text
     * (a QQ number, an amount already in text) is kept as it is.
     */
    public static String format(String account) {
        return maskPhone(account);
    }

    // ---- player ----

    /**
     * Releases the player and takes its view off the page that held it, so it can be added to
     * another page.
     */
    public static void releasePlayer(VideoView videoView) {
        if (videoView == null) {
            return;
        }
        videoView.release();
        ViewParent parent = videoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
    }

    private static String twoDecimals(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String shortest(BigDecimal value) {
        BigDecimal rounded = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return rounded.scale() < 0 ? rounded.setScale(0).toPlainString() : rounded.toPlainString();
    }
}
