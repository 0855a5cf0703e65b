/*
 * Wraps the Alipay SDK for two payment paths that share no state between calls. pay runs
 * PayTask.payV2 on a new background thread, wraps the returned map in a PayResult and posts it as
 * message 1 to a Handler bound to the main looper. That handler reports null to the callback for
 * status "9000" and the result's string form otherwise. interceptPayUrl passes a web URL to the
 * SDK's interceptor and forwards any non-empty return URL to the callback on the UI thread.
 */
package com.lt.plugin.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

import java.util.Map;

import api.Callback;
import api.PayPlugin;
import api.Plugin;

import payment.PayResult;

/**
 * 支付宝支付插件实现
 * 支持标准支付和H5支付
 */
public class Alipay implements Plugin, PayPlugin {
    
    /**
     * 调用回调通知方法
     * 
     * @param callback 插件回调
     * @param message 通知消息
     */
    private static void invokeCallback(Callback<String> callback, String message) {
        callback.onResult(message);
    }
    
    /**
     * 通知H5支付返回URL
     * 
     * @param callback 插件回调
     * @param activity 活动上下文
     * @param result H5支付结果
     */
    private static void notifyReturnUrl(Callback<String> callback, Activity activity, H5PayResultModel result) {
        String returnUrl = result.getReturnUrl();
        // Nothing is delivered when the SDK gives an empty or null return URL, or when no callback
        // was supplied.
        boolean shouldNotify = !TextUtils.isEmpty(returnUrl) && callback != null;
        if (shouldNotify) {
            // Posting through runOnUiThread makes the callback run on the UI thread, whichever
            // thread the SDK reports from.
            activity.runOnUiThread(() -> invokeCallback(callback, returnUrl));
        }
    }

    /**
     * 支付宝支付结果处理Handler
     */
    private static class PayResultHandler extends Handler {
        
        private final api.Callback<String> callback;

        PayResultHandler(api.Callback<String> callback) {
            // Binding to the main looper makes handleMessage run on the main thread even though
            // payAndPost sends from a worker thread.
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message code 1, the one payAndPost sets, is handled; any other message is
            // ignored.
            if (msg.what == 1) {
                PayResult payResult = (PayResult) msg.obj;
                // resultStatus为9000时回调null，否则回调结果内容
                boolean paySuccess = "9000".equals(payResult.getResultStatus());
                // Any status other than "9000", including a null status, takes the else branch,
                // because "9000".equals(null) is false.
                if (paySuccess) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                } else if (callback != null) {
                    callback.onResult(payResult.toString());
                }
            }
        }
    }

    /**
     * 执行完整支付（内部使用）
     * 在子线程中执行支付调用
     * 
     * @param activity 活动上下文
     * @param orderInfo 支付宝订单信息
     * @param handler 结果处理Handler
     */
    private static void payAndPost(Activity activity, String orderInfo, Handler handler) {
        PayTask alipay = new PayTask(activity);
        // payV2 returns its result map synchronously, which is why pay calls this from a new
        // thread instead of the caller's thread.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        
        PayResult payResult = new PayResult(result);
        Message msg = new Message();
        // This code must match the check in PayResultHandler.handleMessage, or the result is
        // dropped.
        msg.what = 1;
        msg.obj = payResult;
        handler.sendMessage(msg);
    }

    /**
     * 执行标准支付（完整支付流程）
     * 
     * @param activity 活动上下文
     * @param orderInfo 支付宝订单信息
     * @param callback 插件回调
     */
    @Override
    public void pay(Activity activity, String orderInfo, Callback<String> callback) {
        Handler payHandler = new PayResultHandler(callback);
        Runnable payRunnable = () -> payAndPost(activity, orderInfo, payHandler);
        // Each call starts its own unmanaged thread, so concurrent pay calls run independently,
        // each with its own handler and callback.
        new Thread(payRunnable).start();
    }

    /**
     * 执行H5支付
     * 拦截支付宝H5支付URL
     * 
     * @param activity 活动上下文
     * @param payUrl 支付宝H5支付URL
     * @param callback 插件回调
     * @return 是否拦截URL
     */
    @Override
    public boolean interceptPayUrl(Activity activity, String payUrl, Callback<String> callback) {
        PayTask alipay = new PayTask(activity);
        // The SDK's boolean is returned as is; when it reports false, the callback is never
        // invoked for this URL.
        return alipay.payInterceptorWithUrl(payUrl, true, 
                result -> notifyReturnUrl(callback, activity, result));
    }
}
