/* Stand-in for LitePal (org.litepal): only the members this app calls. */
package org.litepal;

import android.content.Context;

/** Keeps the application context for the database; the app only initialises it. */
public final class LitePal {
    private static Context context;

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
