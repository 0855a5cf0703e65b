/*
 * Receives WeChat's responses. Each intent it gets is handed to the API registered for
 * currentAppId, which calls back onReq or onResp, and the activity finishes in every path. onResp
 * maps the response type to a key, takes that key's callback out of the static map, and answers it
 * once with errCode and a text chosen per type. setCallback must run before the request, and a
 * later setCallback under the same key replaces an unanswered one.
 */
package com.lt.plugin.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import pluginapi.ResultCallback;

/**
 * The activity that WeChat answers (through the wxapi.WXEntryActivity and WXPayEntryActivity
 * aliases). Each response goes to the callback stored under its key, once; a pay response is also
 * broadcast in the app under PAY_RESULT_ACTION with its errCode and errStr.
 */
public class WxActivity extends Activity implements IWXAPIEventHandler {
    public static final String PAY_RESULT_ACTION = "cn.hk288.edu.WX_PAY_RESP";
    /** The app id registered last, whose api handles WeChat's answers. */
    static String currentAppId;
    /**
     * Static, so a callback stored before a request outlives the activity instance that receives
     * the answer; there is one pending callback per key.
     */
    private static final Map<String, ResultCallback<Integer, String>> callbacks = new HashMap<>();

    static void setCallback(String key, ResultCallback<Integer, String> cb) {
        callbacks.put(key, cb);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when an existing instance is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = Wx.registerApi(null, currentAppId);
        // With no registered API, or an intent the API does not handle, the activity closes at
        // once.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String key;
        // errStr is the default text; login, mini program and business view replace it with their
        // own field.
        String text = resp.errStr;
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                key = "cb_Login";
                // Login answers with the auth code; for example, code "abc" arrives with errCode
                // 0.
                text = ((SendAuth.Resp) resp).code;
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                key = "cb_Pay";
                // setPackage keeps the broadcast inside this app.
                sendBroadcast(new Intent(PAY_RESULT_ACTION).setPackage(getPackageName())
                        .putExtra("errCode", resp.errCode).putExtra("errStr", resp.errStr));
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                key = "cb_Share";
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                key = "cb_LaunchMiniProgram";
                text = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                break;
            case ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW:
                key = "cb_OpenBusinessView";
                text = ((WXOpenBusinessView.Resp) resp).extMsg;
                break;
            case ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT:
                key = "cb_OpenCustomerServiceChat";
                break;
            case ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE:
                key = "cb_SubscribeMsg";
                break;
            default:
                key = null;
                break;
        }
        // The callback is removed rather than read, so it answers only once; a response whose key
        // has no stored callback is dropped.
        ResultCallback<Integer, String> cb = key == null ? null : callbacks.remove(key);
        if (cb != null) {
            cb.onResult(resp.errCode, text);
        }
        finish();
    }
}
