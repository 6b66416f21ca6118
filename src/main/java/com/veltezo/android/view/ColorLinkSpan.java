/*
 * Styles a clickable text range in the color_ff7933 resource color, with no underline. Its click
 * handler is empty, so it only changes how the text is drawn. NoCopySpan keeps the span from being
 * copied along with the text.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.text.NoCopySpan;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.veltezo.android.R;

public class ColorLinkSpan extends ClickableSpan implements NoCopySpan {
    private Context context;

    public ColorLinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Overrides the link color that super.updateDrawState has just applied.
        ds.setColor(context.getResources().getColor(R.color.color_ff7933));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {

    }
}
