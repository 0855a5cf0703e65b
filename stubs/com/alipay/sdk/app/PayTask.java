/*
 * Stand-in for the Alipay SDK's PayTask (billing): there is no Alipay app or server here, so every
 * payment answers unpaid ("6001", user cancelled) unless a test's own call to setTestResult sets
 * another answer. The H5 interceptor takes only Alipay H5 pay URLs: http or https URLs whose host
 * is alipay.com or one of its subdomains. It answers them unpaid, with the pay URL's return_url
 * parameter as the return URL.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer of the following payV2 calls; null restores unpaid. */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>(3);
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    public boolean payInterceptorWithUrl(String url, boolean showPayLoading, H5PayCallback callback) {
        Uri uri = url == null ? null : Uri.parse(url);
        String host = uri == null ? null : uri.getHost();
        boolean alipay = host != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                && (host.equals("alipay.com") || host.endsWith(".alipay.com"));
        if (!alipay) {
            return false;
        }
        if (callback != null) {
            callback.onPayResult(new H5PayResultModel("6001", uri.getQueryParameter("return_url")));
        }
        return true;
    }
}
