/*
 * The WeChat plugin's contract as the page bridge uses it. WxBridge maps each page call name to
 * one of these methods and passes its PageAnswer as the ResultCallback, so asynchronous answers
 * reach the calling page.
 */
package com.lt.plugin;

import android.content.Context;

import com.lt.plugin.wx.ShareParams;

import pluginapi.ResultCallback;
import wxmodel.CustomerServiceParams;
import wxmodel.LaunchMiniProgramParams;
import wxmodel.OpenBusinessViewParams;
import wxmodel.PayParams;
import wxmodel.SubscribeParams;

/**
 * The WeChat plugin. Each callback gets WeChat's error code and the answer's text.
 */
public interface IWx extends pluginapi.Plugin {
    void openCustomerServiceChat(CustomerServiceParams params, Context context, ResultCallback<Integer, String> cb);

    void openBusinessView(OpenBusinessViewParams params, Context context, ResultCallback<Integer, String> cb);

    void pay(PayParams params, Context context, ResultCallback<Integer, String> cb);

    /**
     * Returns its answer directly instead of through a callback; WxBridge sends it to the page as
     * JSON.
     */
    boolean isInstalled(Context context);

    void login(Context context, ResultCallback<Integer, String> cb);

    void launchMiniProgram(LaunchMiniProgramParams params, Context context, ResultCallback<Integer, String> cb);

    void share(ShareParams params, Context context, ResultCallback<Integer, String> cb);

    /**
     * Returned to the page as plain text.
     */
    String getPayResultAction();

    void subscribeMessage(SubscribeParams params, Context context, ResultCallback<Integer, String> cb);
}
