package com.lt.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.hk288.edu.R;

/** Starts the app as its manifest's launcher does; the Application is already created from it. */
public final class Launch {
    public static ActivityController<ActivityBase> start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(ActivityBase.class, intent).setup();
    }

    /** The page container's first view: the start page's WebView. */
    public static WebView startPage(ActivityBase activity) {
        View page = ((android.view.ViewGroup) activity.findViewById(R.id.page_container)).getChildAt(0);
        return (WebView) page;
    }

    /**
     * Calls plugin.method through the start page's JavaScript interface as a page does, waits up
     * to two seconds for an answer and returns the last one sent to the page, without its
     * "window.ltappCallback&&ltappCallback(" prefix and closing bracket, or null.
     */
    public static String call(ActivityBase a, String plugin, String method, String args) {
        WebView web = startPage(a);
        String before = shadowOf(web).getLastEvaluatedJavascript();
        ((PluginBridge) shadowOf(web).getJavascriptInterface(PluginBridge.NAME)).call(plugin, method, args, "c");
        long end = System.currentTimeMillis() + 2000;
        String js;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            js = shadowOf(web).getLastEvaluatedJavascript();
        } while (js == before && System.currentTimeMillis() < end && sleep());
        return js == null ? null : js.substring(js.indexOf('(') + 1, js.length() - 1);
    }

    private static boolean sleep() {
        SystemClock.sleep(10);
        return true;
    }
}
