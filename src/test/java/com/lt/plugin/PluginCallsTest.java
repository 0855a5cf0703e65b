/*
 * Robolectric tests that call plugins through the start page's bridge and check each answer,
 * written as callback id "c", code, data and keepAlive. They cover Alipay pay results, H5 cashier
 * URL handling in the WebView client, analytics set up at launch, the uapp methods, and the error
 * code -1 for unknown plugins, unknown methods and bad arguments.
 */
package com.lt.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import payment.PayResult;

@RunWith(RobolectricTestRunner.class)
public class PluginCallsTest {

    /**
     * PayTask keeps its test result across tests, so it is cleared after each one to put later
     * tests back on the default unpaid answer.
     */
    @After
    public void unpaid() {
        PayTask.setTestResult(null);
    }

    @Test
    public void alipayPayAnswersUnpaidThenNullWhenPaid() {
        ActivityBase a = Launch.start().get();
        // The expected unpaid answer is built from the same PayResult the plugin would return,
        // status 6001, so its toString text is compared exactly.
        String unpaid = new PayResult(Map.of("resultStatus", "6001", "result", "", "memo", "用户取消")).toString();
        // JSONObject.quote is used because the answer carries the PayResult text as one JSON
        // string.
        assertEquals("\"c\",0," + JSONObject.quote(unpaid) + ",false", Launch.call(a, "alipay", "pay", "{orderInfo:'o=1'}"));
        // Status 9000 counts as paid, and the answer's data is then null instead of a result
        // string.
        PayTask.setTestResult(Map.of("resultStatus", "9000", "result", "ok"));
        assertEquals("\"c\",0,null,false", Launch.call(a, "alipay", "pay", "{orderInfo:'o=1'}"));
    }

    @Test
    public void h5PayUrlInterceptedAndReturnUrlLoaded() {
        WebView web = Launch.startPage(Launch.start().get());
        // A cashier URL is taken over by the client, which loads the URL-decoded return_url in the
        // page instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://mclient.alipay.com/cashier/mobilepay.htm?return_url=https%3A%2F%2Fshop.example%2Fdone"));
        assertEquals("https://shop.example/done", shadowOf(web).getLastLoadedUrl());
        // Without return_url the URL is still taken over, but nothing new is loaded, so the last
        // loaded URL stays the earlier one.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://mclient.alipay.com/cashier"));
        assertEquals("https://shop.example/done", shadowOf(web).getLastLoadedUrl());
        // The host decides: alipay.com appearing only in the path is not taken over.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/alipay.com"));
    }

    @Test
    public void analyticsStartedAtApplicationStart() {
        Launch.start();
        // Launching the app has already set up analytics with the key and channel from the string
        // resources.
        assertEquals("000000000000000000000000", UMConfigure.sAppkey);
        assertEquals("official", UMConfigure.sChannel);
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void uappDeviceInfoAndChannel() throws Exception {
        ActivityBase a = Launch.start().get();
        String info = Launch.call(a, "uapp", "getDeviceInfo", "{}");
        assertTrue(info, info.startsWith("\"c\",0,"));
        // The answer begins "c",0, which is six characters, and ends with ,false, so the quoted
        // JSON string sits between those two; nextValue unquotes it before it is parsed as an
        // object.
        JSONObject data = new JSONObject(new org.json.JSONTokener(info.substring(6, info.lastIndexOf(','))).nextValue().toString());
        assertTrue(data.has("device_id") && data.has("mac"));
        assertEquals("\"c\",0," + JSONObject.quote("{\"channel\":\"official\"}") + ",false",
                Launch.call(a, "uapp", "getChannel", "{}"));
    }

    @Test
    public void uappOnEventWithAndWithoutDataAndName() {
        ActivityBase a = Launch.start().get();
        assertEquals("\"c\",0,\"\",false", Launch.call(a, "uapp", "onEvent", "{name:'buy',data:{id:3}}"));
        assertEquals("\"c\",0,\"\",false", Launch.call(a, "uapp", "onEvent", "{name:'open'}"));
        // Without a name the call fails with code 1, while data is optional.
        assertEquals("\"c\",1,\"缺少 name 参数\",false", Launch.call(a, "uapp", "onEvent", "{}"));
    }

    @Test
    public void unknownPluginMethodOrArgumentsAnswerErrorCode() {
        ActivityBase a = Launch.start().get();
        assertTrue(Launch.call(a, "nope", "x", "{}").startsWith("\"c\",-1,"));
        assertTrue(Launch.call(a, "uapp", "nope", "{}").startsWith("\"c\",-1,"));
        // An existing plugin method given arguments it cannot use still answers -1, just as an
        // unknown plugin, an unknown method or non-JSON arguments do.
        assertTrue(Launch.call(a, "uapp", "preInit", "{}").startsWith("\"c\",-1,"));
        assertTrue(Launch.call(a, "uapp", "onEvent", "not json").startsWith("\"c\",-1,"));
    }
}
