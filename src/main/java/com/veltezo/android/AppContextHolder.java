/*
 * Keeps a single static holder wrapping the Context passed to the first init call; later init
 * calls leave it unchanged.
 */
package com.veltezo.android;

import android.content.Context;

/**
 * application context hold
 */
public class AppContextHolder {

    private static AppContextHolder INSTANCE;
    private Context context;

    public static void init(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AppContextHolder(context);
        }
    }

    private AppContextHolder(Context context) {
        this.context = context;
    }
}
