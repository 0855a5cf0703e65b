package com.lt.plugin;

import android.content.Context;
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
}
