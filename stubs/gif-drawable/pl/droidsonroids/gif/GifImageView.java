/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif): an ImageView that shows a GIF resource
 * (android:src or setImageResource) as a playing GifDrawable; other images as ImageView does.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) {
            setImageResource(src);
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (resId != 0 && isGif(resId)) {
            setImageDrawable(new GifDrawable(getResources(), resId));
        } else {
            super.setImageResource(resId);
        }
    }

    private boolean isGif(int resId) {
        android.util.TypedValue value = new android.util.TypedValue();
        getResources().getValue(resId, value, true);
        // Here a resource counts as a GIF only by its .gif file name; the library tries to decode
        // drawable and raw resources as GIF.
        return value.string != null && value.string.toString().endsWith(".gif");
    }
}
