package com.veltezo.android.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Lets an amount field take only a yuan amount: digits, one dot, at most two decimals, no
 * leading zeros. An entry above the maximum is refused and the field is set to the maximum.
 */
public class AmountInputFilter implements InputFilter {
    private static final int DECIMALS = 2;

    private final double max;
    private final EditText editText;

    public AmountInputFilter(double max, EditText editText) {
        this.max = max;
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (".".equals(result)) {
            return "0.";
        }
        if (!result.matches("(0|[1-9][0-9]*)(\\.[0-9]{0," + DECIMALS + "})?")) {
            // Not an amount: the change is refused and the text stays as it was.
            return dest.subSequence(dstart, dend);
        }
        if (new BigDecimal(result.endsWith(".") ? result + "0" : result).doubleValue() > max) {
            final String maxText = BigDecimal.valueOf(max).setScale(DECIMALS, RoundingMode.DOWN)
                    .stripTrailingZeros().toPlainString();
            if (!maxText.contentEquals(dest)) {
                editText.post(() -> {
                    editText.setText(maxText);
                    editText.setSelection(editText.length());
                });
            }
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
