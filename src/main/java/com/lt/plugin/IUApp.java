/*
 * The analytics plugin; App calls preInit before initAnalytics at start.
 */
package com.lt.plugin;

import android.app.Application;
import android.content.Context;

public interface IUApp extends pluginapi.Plugin {
    void initAnalytics(Context app);

    void preInit(Application app);
}
