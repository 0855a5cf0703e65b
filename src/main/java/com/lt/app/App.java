/*
 * At process start, creates the analytics plugin and runs preInit before initAnalytics on the
 * application.
 */
package com.lt.app;

import android.app.Application;

import com.lt.plugin.IUApp;
import com.lt.plugin.uapp.UApp;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        IUApp analytics = new UApp();
        analytics.preInit(this);
        analytics.initAnalytics(this);
    }
}
