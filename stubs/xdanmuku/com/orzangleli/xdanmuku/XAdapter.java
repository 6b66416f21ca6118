/* Stand-in for XDanmuku (com.orzangleli.xdanmuku): only the members this app calls. */
package com.orzangleli.xdanmuku;

import android.view.View;

/** Makes the view of one danmu. convertView is a finished danmu's view to reuse, or null. */
public abstract class XAdapter<M> {
    public abstract View getView(M model, View convertView);
}
