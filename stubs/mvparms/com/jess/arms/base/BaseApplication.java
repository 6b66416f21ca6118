/* Stand-in for MVPArms (com.jess.arms): only the members this app calls. */
package com.jess.arms.base;

import android.app.Application;

/** The application base class; the app extends it and calls super.onCreate(). */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
