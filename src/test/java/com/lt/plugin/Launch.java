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
     * Calls plugin.method through the start page's JavaScript interface as a page does and returns
     * the last answer sent to the page (see last).
     */
    public static String send(ActivityBase a, String plugin, String method, String args) {
        WebView web = startPage(a);
        ((PluginBridge) shadowOf(web).getJavascriptInterface(PluginBridge.NAME)).call(plugin, method, args, "c");
        shadowOf(Looper.getMainLooper()).idle();
        return last(a);
    }

    /** As send, but waits up to two seconds for a new answer from another thread. */
    public static String call(ActivityBase a, String plugin, String method, String args) {
        String before = shadowOf(startPage(a)).getLastEvaluatedJavascript();
        String answer = send(a, plugin, method, args);
        for (long end = System.currentTimeMillis() + 2000; shadowOf(startPage(a)).getLastEvaluatedJavascript() == before
                && System.currentTimeMillis() < end; ) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            answer = last(a);
        }
        return answer;
    }

    /**
     * The last answer sent to the page, without its "window.ltappCallback&&ltappCallback(" prefix
     * and closing bracket, or null.
     */
    public static String last(ActivityBase a) {
        String js = shadowOf(startPage(a)).getLastEvaluatedJavascript();
        return js == null ? null : js.substring(js.indexOf('(') + 1, js.length() - 1);
    }
}
