/* Stand-in for FlycoDialog (com.flyco.dialog.widget.base): only the members this app calls. */
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog whose content comes from onCreateView(), laid out at a share of the screen width
 * (widthScale); setUiBeforShow() fills it each time it is shown.
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;
    private float widthScale = 1f;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    /** Makes the dialog's content view. */
    public abstract View onCreateView();

    /** Fills the content; runs while the dialog is being shown. */
    public abstract void setUiBeforShow();

    /** The dialog's width as a share (0..1) of the screen width. */
    public BaseDialog widthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * widthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
    }
}
