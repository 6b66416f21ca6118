/* Stand-in for Banner 1.4.x (com.youth.banner): only the members this app calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Loads one banner image into its page, an ImageView. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, View imageView);
}
