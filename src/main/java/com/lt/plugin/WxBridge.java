/*
 * Maps a page's wx call name onto IWx. The argument JSON is turned back into text, and Gson parses
 * it into each method's parameter class. share is built by hand because its media class depends on
 * the type field. The PageAnswer doubles as the ResultCallback, so WeChat's later answer reaches
 * the same callback id.
 */
package com.lt.plugin;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.lt.plugin.wx.ShareParams;

import org.json.JSONObject;

import wxmodel.CustomerServiceParams;
import wxmodel.LaunchMiniProgramParams;
import wxmodel.OpenBusinessViewParams;
import wxmodel.PayParams;
import wxmodel.SubscribeParams;

/**
 * The page's wx calls: each IWx method with its parameters built from the JSON arguments.
 */
class WxBridge {

    /** False when the method is not one of IWx's. */
    static boolean call(IWx wx, String method, JSONObject args, Context context, PluginBridge.PageAnswer cb) {
        // Serialized once so Gson can fill the parameter classes; Gson ignores fields that a class
        // lacks.
        String json = args.toString();
        switch (method) {
            case "isInstalled":
                // Answered at once; Gson turns the boolean into the text true or false.
                JsCallback.respond(wx.isInstalled(context), cb);
                break;
            case "getPayResultAction":
                // Sent as plain text, without JSON quoting.
                JsCallback.respondString(wx.getPayResultAction(), cb);
                break;
            case "login":
                wx.login(context, cb);
                break;
            case "pay":
                wx.pay(JsonUtil.fromJson(json, PayParams.class), context, cb);
                break;
            case "share":
                wx.share(shareParams(args, json), context, cb);
                break;
            case "launchMiniProgram":
                wx.launchMiniProgram(JsonUtil.fromJson(json, LaunchMiniProgramParams.class), context, cb);
                break;
            case "openCustomerServiceChat":
                wx.openCustomerServiceChat(JsonUtil.fromJson(json, CustomerServiceParams.class), context, cb);
                break;
            case "openBusinessView":
                wx.openBusinessView(JsonUtil.fromJson(json, OpenBusinessViewParams.class), context, cb);
                break;
            case "subscribeMessage":
                wx.subscribeMessage(JsonUtil.fromJson(json, SubscribeParams.class), context, cb);
                break;
            default:
                // Unknown names return false so that PluginBridge can try reflection.
                return false;
        }
        return true;
    }

    /** The message fields, and the media object of the class that the type field names. */
    private static ShareParams shareParams(JSONObject args, String json) {
        ShareParams params = new ShareParams();
        // optBoolean gives false when the field is missing.
        params.toTimeline = args.optBoolean("toTimeline");
        // The null fallback keeps missing text fields null rather than "".
        params.title = args.optString("title", null);
        params.description = args.optString("description", null);
        // The thumbnail comes as base64 image data; WeChat needs one for a mini program.
        byte[] thumbnail = Base64.decode(args.optString("thumbnail"), Base64.DEFAULT);
        // A missing thumbnail decodes to zero bytes and stays null. decodeByteArray gives null for
        // bytes that are not an image, and bad base64 throws IllegalArgumentException.
        params.thumbnail = thumbnail.length == 0 ? null : BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
        Class<?> type;
        // Example: {"type":"webpage","url":"u"} picks WebpageShare, whose url is then filled from
        // the same JSON. An unknown or missing type leaves media null.
        switch (args.optString("type")) {
            case "text": type = ShareParams.TextShare.class; break;
            case "webpage": type = ShareParams.WebpageShare.class; break;
            case "image": type = ShareParams.ImageShare.class; break;
            case "music": type = ShareParams.MusicShare.class; break;
            case "video": type = ShareParams.VideoShare.class; break;
            case "miniProgram": type = ShareParams.MiniProgramShare.class; break;
            default: type = null; break;
        }
        // The whole argument object is parsed into the media class, so media fields sit beside
        // title and description at the top level. MiniProgramShare reads its own type from
        // miniprogramType.
        params.media = type == null ? null : JsonUtil.fromJson(json, type);
        return params;
    }
}
