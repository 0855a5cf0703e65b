/*
 * Robolectric tests that drive the "wx" plugin. Each call goes through Launch.send with a plugin
 * name, a method name and a JSON-like argument string, and each page answer is compared as a
 * string of the form "c", code, message, false. WeChat plays the other side: install makes it
 * present, request exposes the extras of the last intent sent to it, queries records provider
 * calls, and answered delivers a response and returns Launch.last. Every test gets a fresh
 * activity from start.
 */
package com.lt.plugin.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.Launch;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxTest {
    /**
     * Passed to WeChat.install. It is high enough for every call tested here, whereas 0x21000000
     * makes openBusinessView answer 200.
     */
    private static final int NEW_WECHAT = 0x27000D00;
    private ActivityBase a;

    @Before
    public void start() {
        a = Launch.start().get();
    }

    /**
     * Sets the fields common to all responses and returns the same object with its own type, so
     * subclass fields such as code or extMsg can be set afterwards.
     */
    private static <T extends BaseResp> T resp(T r, int errCode, String errStr) {
        r.errCode = errCode;
        r.errStr = errStr;
        return r;
    }

    /**
     * If the response matches no pending callback, Launch.last still returns the previous answer.
     */
    private String answered(BaseResp r) {
        WeChat.answer(r);
        return Launch.last(a);
    }

    @Test
    public void isInstalledFalseThenTrue() {
        // The first call runs before install, so the package manager does not know com.tencent.mm
        // and the answer is false.
        assertEquals("\"c\",0,\"false\",false", Launch.send(a, "wx", "isInstalled", "{}"));
        WeChat.install(NEW_WECHAT);
        assertEquals("\"c\",0,\"true\",false", Launch.send(a, "wx", "isInstalled", "{}"));
    }

    @Test
    public void notInstalledAnswers100() {
        // With WeChat missing, login and pay both answer code 100 instead of sending anything.
        assertEquals("\"c\",100,\"未安装微信\",false", Launch.send(a, "wx", "login", "{}"));
        assertEquals("\"c\",100,\"未安装微信\",false", Launch.send(a, "wx", "pay", "{prepayId:'p'}"));
    }

    @Test
    public void loginSendsAuthAndCodeReachesPage() {
        WeChat.install(NEW_WECHAT);
        Launch.send(a, "wx", "login", "{}");
        // The empty argument object results in the snsapi_userinfo scope being sent.
        assertEquals("snsapi_userinfo", WeChat.request().getString("_wxapi_sendauth_req_scope"));
        SendAuth.Resp r = resp(new SendAuth.Resp(), 0, null);
        r.code = "CODE1";
        assertEquals("\"c\",0,\"CODE1\",false", answered(r));
        // The first answer used up the callback, so the cancel response (-2, "x") changes nothing
        // that the page sees.
        assertEquals("a second answer finds no callback", "\"c\",0,\"CODE1\",false", answered(resp(new SendAuth.Resp(), -2, "x")));
    }

    @Test
    public void payWithOwnAppIdAnswersAndBroadcasts() {
        WeChat.install(NEW_WECHAT);
        Launch.send(a, "wx", "pay", "{appId:'wx1111111111111111',partnerId:'1900000109',prepayId:'pre1',"
                + "nonceStr:'n',timeStamp:'1700000000',packageValue:'Sign=WXPay',sign:'s'}");
        // An appId in the arguments becomes WxActivity's current app id.
        assertEquals("wx1111111111111111", WxActivity.currentAppId);
        Bundle req = WeChat.request();
        assertEquals("pre1", req.getString("_wxapi_payreq_prepayid"));
        assertEquals("wxPay", req.getString("_wxapi_payreq_extdata"));
        // Code -2 and errStr "cancel" reach the page unchanged.
        assertEquals("\"c\",-2,\"cancel\",false", answered(resp(new PayResp(), -2, "cancel")));
        // A pay result is also broadcast, even for a cancel. Its action equals both
        // getPayResultAction's answer and Wx.payResultAction, and errCode -2 travels as an extra.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent paid = sent.get(sent.size() - 1);
        assertEquals(Launch.send(a, "wx", "getPayResultAction", "{}"), "\"c\",0,\"" + paid.getAction() + "\",false");
        assertEquals(Wx.payResultAction, paid.getAction());
        assertEquals(-2, paid.getIntExtra("errCode", 0));
    }

    @Test
    public void shareEachMediaToSessionOrTimeline() {
        WeChat.install(NEW_WECHAT);
        // The columns are type, type-specific arguments, expected identifier suffix and expected
        // scene. Every case asks for toTimeline, yet miniProgram expects scene 0 where the others
        // expect 1.
        String[][] cases = {
                {"text", "{text:'hi'}", "WXTextObject", "1"},
                {"webpage", "{url:'https://e.x/'}", "WXWebpageObject", "1"},
                {"image", "{path:'/sdcard/a.png'}", "WXImageObject", "1"},
                {"music", "{url:'https://e.x/m',dataUrl:'https://e.x/m.mp3'}", "WXMusicObject", "1"},
                {"video", "{url:'https://e.x/v'}", "WXVideoObject", "1"},
                {"miniProgram", "{webpageUrl:'https://e.x/',userName:'gh_1',path:'p'}", "WXMiniProgramObject", "0"},
        };
        // An 8x8 PNG encoded as Base64 serves as the thumbnail. NO_WRAP keeps line breaks out of
        // the quoted argument string.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String thumb = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        for (String[] c : cases) {
            // Inserts the shared fields right after the opening brace, so that "{text:'hi'}"
            // becomes "{type:'text',toTimeline:true,title:'T',thumbnail:'…',text:'hi'}".
            String args = c[1].replace("{", "{type:'" + c[0] + "',toTimeline:true,title:'T',thumbnail:'" + thumb + "',");
            Launch.send(a, "wx", "share", args);
            Bundle req = WeChat.request();
            // The null guard makes a missing request fail with the type's name instead of a
            // NullPointerException.
            assertTrue(c[0], req != null && req.getString("_wxobject_identifier_").endsWith(c[2]));
            assertEquals(c[0], Integer.parseInt(c[3]), req.getInt("_wxapi_sendmessagetowx_req_scene"));
            assertEquals("T", req.getString("_wxobject_title"));
            assertTrue(req.getByteArray("_wxobject_thumbdata").length > 0);
        }
        // Without toTimeline the text share goes to scene 0.
        Launch.send(a, "wx", "share", "{type:'text',text:'hi'}");
        assertEquals(0, WeChat.request().getInt("_wxapi_sendmessagetowx_req_scene"));
        // A null errStr reaches the page as a null message.
        assertEquals("\"c\",0,null,false", answered(resp(new SendMessageToWX.Resp(), 0, null)));
    }

    @Test
    public void launchMiniProgramSendsTypeInRangeAndExtMsgReachesPage() {
        WeChat.install(NEW_WECHAT);
        // Out-of-range miniprogramType 5 shows up as 0 in the provider query below. The launch
        // travels as a provider query, not as an activity start.
        Launch.send(a, "wx", "launchMiniProgram", "{userName:'gh_1',path:'p',miniprogramType:5}");
        assertTrue(WeChat.queries.contains("launchWXMiniprogram[wx0000000000000000, gh_1, p, 0, ]"));
        WXLaunchMiniProgram.Resp r = resp(new WXLaunchMiniProgram.Resp(), 0, null);
        r.extMsg = "back";
        assertEquals("\"c\",0,\"back\",false", answered(r));
    }

    @Test
    public void openCustomerServiceChatReachesWeChatAndAnswers() {
        WeChat.install(NEW_WECHAT);
        Launch.send(a, "wx", "openCustomerServiceChat", "{corpId:'corp',url:'https://work.e.x/kf'}");
        // The query arguments are the app id, corpId and url, in that order.
        assertTrue(WeChat.queries.contains("openCustomerServiceChat[wx0000000000000000, corp, https://work.e.x/kf]"));
        assertEquals("\"c\",0,\"ok\",false", answered(resp(new WXOpenCustomerServiceChat.Resp(), 0, "ok")));
    }

    @Test
    public void openBusinessViewOnOldWeChat200ElseSent() {
        WeChat.install(0x21000000);
        assertEquals("\"c\",200,\"wechat app version not support\",false",
                Launch.send(a, "wx", "openBusinessView", "{businessType:'b',query:'q'}"));
        // On the old version the call is refused before any provider query is made.
        assertTrue(WeChat.queries.isEmpty());
        WeChat.install(NEW_WECHAT);
        Launch.send(a, "wx", "openBusinessView", "{businessType:'b',query:'q'}");
        // startsWith is used because more arguments follow q. On failure the message shows the
        // whole query log.
        assertTrue(WeChat.queries.toString(), WeChat.queries.get(WeChat.queries.size() - 1).startsWith("openBusinessView[wx0000000000000000, b, q"));
        WXOpenBusinessView.Resp r = resp(new WXOpenBusinessView.Resp(), -2, null);
        r.extMsg = "ext-only";
        // With errStr null, extMsg becomes the message while code -2 is kept.
        assertEquals("\"c\",-2,\"ext-only\",false", answered(r));
    }

    @Test
    public void subscribeMessageReachesWeChatAndAnswers() {
        WeChat.install(NEW_WECHAT);
        Launch.send(a, "wx", "subscribeMessage", "{templateId:'tpl',scene:3}");
        // The query arguments are the app id, "1", scene 3, the template id and an empty last
        // argument.
        assertTrue(WeChat.queries.contains("openTypeWebview[wx0000000000000000, 1, 3, tpl, ]"));
        // The subscribe result arrives as a ShowMessageFromWX request, not a BaseResp, so its
        // bundle goes through the Bundle overload of answer. ret=-1 in messageExt becomes code -1
        // with a null message.
        ShowMessageFromWX.Req shown = new ShowMessageFromWX.Req();
        shown.message = new WXMediaMessage(new WXAppExtendObject());
        shown.message.messageExt = "weixin://subscribe?wx_internal_resptype=subscribemessage&ret=-1&openid=o1"
                + "&template_id=tpl&scene=3&action=cancel&reserved=";
        Bundle b = new Bundle();
        shown.toBundle(b);
        WeChat.answer(b);
        assertEquals("\"c\",-1,null,false", Launch.last(a));
    }

    @Test
    public void appIdFallsBackToSettingAndLastRegisteredStaysActive() {
        WeChat.install(NEW_WECHAT);
        // A pay call carrying only appId still registers that id.
        Launch.send(a, "wx", "pay", "{appId:'wx2222222222222222'}");
        assertEquals("wx2222222222222222", WxActivity.currentAppId);
        // An empty appId falls back to the wx_app_id string resource, and the pay request carries
        // that id.
        Launch.send(a, "wx", "pay", "{appId:'',partnerId:'1900000109',prepayId:'pre2',nonceStr:'n',"
                + "timeStamp:'1700000000',packageValue:'Sign=WXPay',sign:'s'}");
        assertEquals(a.getString(cn.hk288.edu.R.string.wx_app_id), WxActivity.currentAppId);
        assertEquals(WxActivity.currentAppId, WeChat.request().getString("_wxapi_payreq_appid"));
        // With a null context, registerApi gives null.
        assertNull(Wx.registerApi(null, "wx3333333333333333"));
    }
}
