/*
 * Simulates the WeChat app inside a Robolectric test. install registers a package named
 * com.tencent.mm, with the open-SDK version and pay-entry metadata and a launcher activity. It
 * also registers a content provider under the SDK's authority, whose query calls are logged in the
 * shared static queries list. request reads which intent the app last started towards that
 * package. answer builds the SDK's response intent and runs WxActivity on it. install must come
 * first in each test, because it also clears queries.
 */
package com.lt.plugin.wx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Plays WeChat's part, as the host would: its package, its provider, and its answers. */
final class WeChat {
    static final List<String> queries = new ArrayList<>();

    /**
     * sdkVersion is stored as OPEN_SDK_VERSION metadata. Tests pass a low value to see a feature
     * refused and a high one to see it sent.
     */
    static void install(int sdkVersion) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.tencent.mm";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = "com.tencent.mm";
        pi.applicationInfo.metaData = new Bundle();
        pi.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", sdkVersion);
        pi.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayUI");
        Application app = RuntimeEnvironment.getApplication();
        // No network here: the SDK's online check of shared URLs is left out, as without INTERNET.
        PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Both arrays are emptied together so the permission list and its flags keep equal
        // lengths.
        self.requestedPermissions = new String[0];
        self.requestedPermissionsFlags = new int[0];
        // Once this package is installed, a lookup of com.tencent.mm succeeds, which is what turns
        // isInstalled from false to true.
        shadowOf(app.getPackageManager()).installPackage(pi);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tencent.mm";
        launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        // Lets an ACTION_MAIN/CATEGORY_LAUNCHER intent aimed at com.tencent.mm resolve to an
        // activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), launcher);
        // Cleared before the provider is built, so calling install a second time within one test
        // starts the log empty.
        queries.clear();
        // Each install creates a fresh Provider instance under the SDK's provider authority.
        Robolectric.buildContentProvider(Provider.class).create("com.tencent.mm.sdk.comm.provider");
    }

    /** The request that the app last sent to WeChat's activity. */
    static Bundle request() {
        Intent i;
        Intent last = null;
        // Drains the whole started-activity queue, so a second call returns null until something
        // else is started. Intents for other packages are discarded along the way.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent without a component counts as not aimed at WeChat.
            if ("com.tencent.mm".equals(i.getComponent() == null ? null : i.getComponent().getPackageName())) {
                last = i;
            }
        }
        return last == null ? null : last.getExtras();
    }

    /** Delivers WeChat's answer as the SDK's response intent to the app's WXEntryActivity alias. */
    static void answer(BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes errCode, errStr and the fields specific to the response type in the
        // SDK's own bundle layout.
        resp.toBundle(bundle);
        answer(bundle);
    }

    static void answer(Bundle bundle) {
        Application app = RuntimeEnvironment.getApplication();
        // Clears leftover starts so that the getNextStartedActivity call below returns the intent
        // that send starts.
        shadowOf(app).clearNextStartedActivities();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The response is addressed to <package>.wxapi.WXEntryActivity, but the intent is then run
        // through WxActivity below.
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp?appid=wx0000000000000000";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // If send starts no activity, getNextStartedActivity gives null and this line throws a
        // NullPointerException. The token extra is added by hand before delivery.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup drives the activity through create, start and resume synchronously, so the page's
        // callback has already run when answer returns.
        Robolectric.buildActivity(WxActivity.class, intent).setup();
    }

    /**
     * Only query does any work: it logs the call and returns a null cursor. Every other operation
     * returns null or 0.
     */
    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            queries.add(uri.getLastPathSegment() + Arrays.toString(args));
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
