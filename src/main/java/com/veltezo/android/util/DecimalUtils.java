package com.veltezo.android.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of plain numbers, half up, to a number of decimal places.
 */
public final class DecimalUtils {

    private DecimalUtils() {
    }

    /**
     * The value as text with exactly the given number of decimals: format(1.5, 2) gives "1.50".
     */
    public static String format(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The value rounded to the given number of decimals: round(3.14159f, 2) gives 3.14f.
     */
    public static float round(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }
}
