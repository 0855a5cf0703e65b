/*
 * WebView shadow that parses each script the page is sent as a JSON array. Tests can then read the
 * code, data and keepAlive of every answer in order, not only the last one.
 */
package com.lt.plugin;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** A WebView shadow that keeps every answer sent to the page, as [callbackId, code, data, keepAlive]. */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    private final List<JSONArray> answers = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        try {
            // The script text between the first '(' and the final character is the argument list
            // of the callback call, so wrapping it in brackets gives [id, code, data, keepAlive].
            answers.add(new JSONArray("[" + script.substring(script.indexOf('(') + 1, script.length() - 1) + "]"));
        } catch (JSONException e) {
            // An answer that is not valid JSON fails the test right away, and the message shows
            // the whole script.
            throw new AssertionError(script, e);
        }
        // The call is passed on so ShadowWebView still records the last script, which Launch.last
        // and Launch.call read.
        super.evaluateJavascript(script, callback);
    }

    /** The answers the start page got. */
    public static List<JSONArray> answers(ActivityBase a) {
        // The list belongs to the shadow of the start page's WebView, so only answers sent to that
        // page are counted.
        return ((RecordingWebView) Shadow.extract(Launch.startPage(a))).answers;
    }
}
