/*
 * Bridges script calls to the analytics SDK. preInit registers the app key and channel read from
 * string resources, and initAnalytics applies channel setup and SDK switches. The three
 * JSON-argument methods answer through a Callback: getDeviceInfo and getChannel read device or
 * resource values, while onEvent checks for a name and forwards an event, with optional string
 * attributes, before replying.
 */
package com.lt.plugin.uapp;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.IUApp;
import com.lt.plugin.JsCallback;
import com.lt.plugin.PluginUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import uappres.ResIds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import uappconfig.AppIds;
import uappconfig.ChannelInit;

import org.json.JSONObject;

import pluginapi.Callback;

public class UApp implements IUApp {
    @Override
    public void initAnalytics(Context app) {
        // Channel setup runs first; then SDK logging and the SDK's own uncaught-exception capture
        // are turned off, and page views are collected automatically.
        ChannelInit.init(app);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void preInit(Application app) {
        // Both values come from string resources, so the key and channel are fixed at build time
        // rather than passed by the caller.
        UMConfigure.preInit(app, app.getString(AppIds.APP_KEY), app.getString(AppIds.APP_CHANNEL));
    }

    public void getDeviceInfo(JSONObject args, final ActivityBase activity, Callback callback) {
        // The map can come back empty or partial: with a null activity nothing is read, and if
        // getMac throws, device_id may already be stored while mac is missing; the reply is sent
        // in every case.
        Map<String, String> data = new HashMap<>(2);
        if (activity != null) {
            try {
                data.put("device_id", DeviceConfig.getDeviceIdForGeneral(activity));
                data.put("mac", DeviceConfig.getMac(activity));
            } catch (Exception e) {
                Log.d("YM/友盟", "获取失败");
                e.printStackTrace();
            }
        }
        JsCallback.respond(data, callback);
    }

    public void getChannel(JSONObject args, final ActivityBase activity, Callback callback) {
        JsCallback.respond(
                PluginUtil.newResult(1)
                        .put("channel", activity.getString(ResIds.CHANNEL))
                        .build(),
                callback
        );
    }

    public void onEvent(JSONObject args, final ActivityBase activity, Callback callback) {
        String name = args.optString("name");
        if (TextUtils.isEmpty(name)) {
            // A missing or empty name ends the call with failure code 1, and no event is sent.
            JsCallback.fail(1, "缺少 name 参数", callback);
            return;
        }

        // Every attribute value is turned into a string by optString, so {"n": 3} is recorded as
        // n="3"; a missing or empty data object sends the event without attributes.
        JSONObject dataJson = args.optJSONObject("data");
        if (dataJson == null || dataJson.length() == 0) {
            MobclickAgent.onEvent(activity, name);
        } else {
            Map<String, String> data = new HashMap<>(dataJson.length());
            Iterator<String> it = dataJson.keys();
            String key;

            while (it.hasNext()) {
                key = it.next();
                data.put(key, dataJson.optString(key, ""));
            }
            MobclickAgent.onEvent(activity, name, data);
        }
        // An empty string is the success reply.
        JsCallback.respondString("", callback);
    }
}
