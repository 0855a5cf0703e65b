/*
 * Sends requests to the WeChat app through the WeChat open SDK: customer service chat, business
 * view, pay, login, mini program launch, share and message subscription. Each request first gets
 * an IWXAPI from registerApi, which keeps registered instances in a static cache keyed by app id.
 * Registering an id first unregisters every cached instance and records the id in WxActivity. Each
 * request stores its result callback in WxActivity under its own key before sending. When sending
 * fails, only a toast is shown and the callback is not called.
 */
package com.lt.plugin.wx;

import android.content.Context;
import android.text.TextUtils;

import com.lt.plugin.IWx;
import com.lt.plugin.PluginUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import wxmodel.CustomerServiceParams;
import wxmodel.LaunchMiniProgramParams;
import wxmodel.OpenBusinessViewParams;
import wxmodel.PayParams;
import wxmodel.SubscribeParams;
import wxmodel.WxStrings;

import java.util.HashMap;
import java.util.Map;

import pluginapi.ResultCallback;

public class Wx implements IWx {
    /**
     * Static, so registrations are shared by every Wx instance for the life of the process.
     */
    private static final Map<String, IWXAPI> apiCache = new HashMap<>(2);
    /**
     * Set once from the first non-null context, as "<package name>.WX_PAY_RESP".
     */
    static String payResultAction;

    /**
     * Both failures, no registered API and WeChat not installed, show a toast and report code 100
     * with the same message to the callback, then return null.
     */
    private IWXAPI getAvailableApi(Context context, String appId, ResultCallback<Integer, String> cb) {
        IWXAPI api = registerApi(context, appId);
        if (api == null) {
            String msg = context.getString(WxStrings.ERR_NO_API);
            PluginUtils.showToast(context, msg);
            if (cb != null) {
                cb.onResult(100, msg);
            }
            return null;
        } else if (!api.isWXAppInstalled()) {
            String msg = context.getString(WxStrings.ERR_NOT_INSTALLED);
            PluginUtils.showToast(context, msg);
            if (cb != null) {
                cb.onResult(100, msg);
            }
            return null;
        }
        return api;
    }

    /**
     * An empty appId falls back to the APP_ID string resource. A null context only looks up the
     * cache and registers nothing; with an empty appId it returns null.
     */
    static IWXAPI registerApi(Context context, String appId) {
        if (TextUtils.isEmpty(appId) && context != null) {
            appId = context.getString(WxStrings.APP_ID);
        }
        if (TextUtils.isEmpty(appId)) {
            return null;
        } else if (context == null) { //仅查询是否已注册
            return apiCache.get(appId);
        }
        if (payResultAction == null) {
            payResultAction = context.getPackageName() + ".WX_PAY_RESP";
        }
        // Every cached instance is unregistered before this one is registered, including a cached
        // instance for the same id, which is then re-registered below.
        for (IWXAPI api : apiCache.values()) {
            api.unregisterApp();
        }
        IWXAPI api;
        if (apiCache.containsKey(appId)) {
            api = apiCache.get(appId);
        } else {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
        }
        // Only a successful registration updates the current app id and the cache. A failure shows
        // a toast naming the app id and returns null.
        if (api != null && api.registerApp(appId)) {
            WxActivity.currentAppId = appId;
            apiCache.put(appId, api);
        } else {
            PluginUtils.showToast(context, "微信 " + appId + " 注册失败");
            api = null;
        }
        return api;
    }

    @Override
    public void openCustomerServiceChat(CustomerServiceParams params, Context context, ResultCallback<Integer, String> cb) {
        IWXAPI api = getAvailableApi(context, null, cb);
        if (api != null) {
            final WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = params.corpId;
            req.url = params.url;
            WxActivity.setCallback("cb_OpenCustomerServiceChat", cb);
            if (!api.sendReq(req)) {
                PluginUtils.showToastRes(context, WxStrings.ERR_SEND_FAILED);
            }
        }
    }

    @Override
    public void openBusinessView(OpenBusinessViewParams params, Context context, ResultCallback<Integer, String> cb) {
        IWXAPI api = getAvailableApi(context, null, cb);
        if (api != null) {
            // Business views need a newer WeChat. If the installed app reports a lower supported
            // API level, the callback gets code 200 and nothing is sent.
            if (api.getWXAppSupportAPI() >= Build.OPEN_BUSINESS_VIEW_SDK_INT) {
                final WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
                req.businessType = params.businessType;
                req.query = params.query;
                WxActivity.setCallback("cb_OpenBusinessView", cb);
                if (!api.sendReq(req)) {
                    PluginUtils.showToastRes(context, WxStrings.ERR_SEND_FAILED);
                }
            } else if (cb != null) {
                cb.onResult(200, "wechat app version not support");
            }
        }
    }

    @Override
    public void pay(PayParams params, Context context, ResultCallback<Integer, String> cb) {
        // Registers and sends params.appId, or the APP_ID resource when it is empty.
        IWXAPI api = getAvailableApi(context, params.appId, cb);
        if (api != null) {
            PayReq req = new PayReq();
            // Same fallback as registerApi, so the request carries the app id that was actually
            // registered.
            req.appId = TextUtils.isEmpty(params.appId) ? context.getString(WxStrings.APP_ID) : params.appId;
            req.partnerId = params.partnerId;
            req.prepayId = params.prepayId;
            req.nonceStr = params.nonceStr;
            req.timeStamp = params.timeStamp;
            req.packageValue = params.packageValue;
            req.sign = params.sign;
            // extData marks this request as a pay request.
            req.extData = "wxPay";
            WxActivity.setCallback("cb_Pay", cb);
            if (!api.sendReq(req)) {
                PluginUtils.showToastRes(context, WxStrings.ERR_SEND_FAILED);
            }
        }
    }

    @Override
    public boolean isInstalled(Context context) {
        // Registers the default app id as a side effect, which unregisters any other cached id.
        IWXAPI api = registerApi(context, null);
        return api != null && api.isWXAppInstalled();
    }

    @Override
    public void login(Context context, ResultCallback<Integer, String> cb) {
        IWXAPI api = getAvailableApi(context, null, cb);
        if (api != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is the current time in milliseconds, so each login request carries a
            // different value.
            req.state = String.valueOf(System.currentTimeMillis());
            WxActivity.setCallback("cb_Login", cb);
            if (!api.sendReq(req)) {
                PluginUtils.showToastRes(context, WxStrings.ERR_SEND_FAILED);
            }
        }
    }

    @Override
    public void launchMiniProgram(LaunchMiniProgramParams params, Context context, ResultCallback<Integer, String> cb) {
        IWXAPI api = getAvailableApi(context, null, cb);
        if (api != null) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = params.userName;
            req.path = params.path;
            int miniprogramType = params.miniprogramType;
            // Types outside release..preview become release; for example, both 5 and -1 send 0.
            if (miniprogramType < WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    || miniprogramType > WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW) {
                miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            }
            req.miniprogramType = miniprogramType;
            WxActivity.setCallback("cb_LaunchMiniProgram", cb);
            if (!api.sendReq(req)) {
                PluginUtils.showToastRes(context, WxStrings.ERR_SEND_FAILED);
            }
        }
    }

    @Override
    public void share(ShareParams params, Context context, ResultCallback<Integer, String> cb) {
        // Unlike the other requests, share skips the install check. If registration fails it
        // returns without a toast or callback.
        IWXAPI api = registerApi(context, null);
        if (api != null) {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "ltapp" + System.currentTimeMillis();
            // Timeline sharing is chosen by the flag; the mini program branch below overrides it
            // to a chat session.
            req.scene = params.toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            Object media = params.media;
            WXMediaMessage.IMediaObject mediaObject;
            if (media instanceof ShareParams.TextShare) {
                ShareParams.TextShare data = (ShareParams.TextShare) media;
                WXTextObject textObj = new WXTextObject();
                textObj.text = data.text;
                mediaObject = textObj;
            } else if (media instanceof ShareParams.WebpageShare) {
                ShareParams.WebpageShare data = (ShareParams.WebpageShare) media;
                WXWebpageObject webpageObj = new WXWebpageObject();
                webpageObj.webpageUrl = data.url;
                mediaObject = webpageObj;
            } else if (media instanceof ShareParams.ImageShare) {
                ShareParams.ImageShare data = (ShareParams.ImageShare) media;
                WXImageObject imageObj = new WXImageObject();
                // A non-empty file path wins over raw image data; the data is used only when the
                // path is empty or null.
                if (!TextUtils.isEmpty(data.path)) {
                    imageObj.imagePath = data.path;
                } else {
                    imageObj.imageData = data.data;
                }
                mediaObject = imageObj;
            } else if (media instanceof ShareParams.MusicShare) {
                ShareParams.MusicShare data = (ShareParams.MusicShare) media;
                WXMusicObject musicObj = new WXMusicObject();
                // The same URLs are set for both the normal and the low-bandwidth fields.
                musicObj.musicDataUrl = musicObj.musicLowBandDataUrl = data.dataUrl;
                musicObj.musicUrl = musicObj.musicLowBandUrl = data.url;
                musicObj.songAlbumUrl = data.albumUrl;
                musicObj.songLyric = data.lyric;
                mediaObject = musicObj;
            } else if (media instanceof ShareParams.VideoShare) {
                ShareParams.VideoShare data = (ShareParams.VideoShare) media;
                WXVideoObject videoObj = new WXVideoObject();
                videoObj.videoUrl = videoObj.videoLowBandUrl = data.url;
                mediaObject = videoObj;
            } else if (media instanceof ShareParams.MiniProgramShare) {
                ShareParams.MiniProgramShare miniProgramShare = (ShareParams.MiniProgramShare) media;
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = miniProgramShare.webpageUrl;
                miniProgramObj.miniprogramType = miniProgramShare.type;
                miniProgramObj.userName = miniProgramShare.userName;
                miniProgramObj.path = miniProgramShare.path;
                miniProgramObj.withShareTicket = miniProgramShare.withShareTicket;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                mediaObject = miniProgramObj;
            } else {
                // An unknown media type sends nothing and does not call the callback.
                return;
            }
            WXMediaMessage msg = new WXMediaMessage(mediaObject);
            req.message = msg;
            msg.title = params.title;
            msg.description = params.description;
            // The thumbnail is optional; without it the message is sent with no thumbnail.
            if (params.thumbnail != null) {
                msg.setThumbImage(params.thumbnail);
            }
            WxActivity.setCallback("cb_Share", cb);
            if (!api.sendReq(req)) {
                PluginUtils.showToastRes(context, WxStrings.ERR_SEND_FAILED);
            }
        }
    }

    @Override
    public String getPayResultAction() {
        // Returns WxActivity's constant, not the package-based value kept in payResultAction.
        return WxActivity.PAY_RESULT_ACTION;
    }

    @Override
    public void subscribeMessage(SubscribeParams params, Context context, ResultCallback<Integer, String> cb) {
        IWXAPI api = getAvailableApi(context, null, cb);
        if (api != null) {
            SubscribeMessage.Req req = new SubscribeMessage.Req();
            req.templateID = params.templateId;
            req.scene = params.scene;
            // The reserved field is sent as an empty string.
            req.reserved = "";
            WxActivity.setCallback("cb_SubscribeMsg", cb);
            if (!api.sendReq(req)) {
                PluginUtils.showToastRes(context, WxStrings.ERR_SEND_FAILED);
            }
        }
    }
}
