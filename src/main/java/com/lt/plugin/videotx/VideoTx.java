/*
 * Plugin entry points for the video player. Every playback call first goes through ensureLicence,
 * which sets the SDK licence once from string resources and remembers a failure. addPlayer embeds
 * an XPlayer view at dp coordinates and returns its numeric id. play either broadcasts the JSON to
 * that embedded player or opens PlayerSingleActivity, and playList opens PlayerListActivity.
 * removePlayer drops an embedded view by id.
 */
package com.lt.plugin.videotx;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.JsCallback;
import com.lt.plugin.PluginUtil;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveBaseListener;

import videores.LicenceRes;

import org.json.JSONObject;

import pluginapi.Callback;
import pluginapi.Plugin;

public class VideoTx implements Plugin {
    public VideoTx() {
        // Float-window playback is switched off globally for the player SDK whenever the plugin is
        // constructed.
        SuperPlayerGlobalConfig.getInstance().enableFloatWindow = false;
    }

    /**
     * 阻止播放时再次请求 licence
     */
    private boolean licenceRequested = false;
    /**
     * Once set, every call is refused with errorMessage shown as a toast.
     */
    private boolean licenceFailed = false;
    private String errorMessage = null;

    /**
     * Returns true when the caller must stop. The first call registers the listener, starts the
     * licence request and then calls itself once to re-check licenceFailed. That usually yields
     * false because the result arrives later. Later calls return false until the listener reports
     * a non-zero result.
     */
    private synchronized boolean ensureLicence(ActivityBase activity, Callback callback) {
        if (licenceFailed) {
            PluginUtil.toast(activity, errorMessage);
            return true;
        }
        if (licenceRequested) {
            return false;
        }

        final String licenceUrl = activity.getString(LicenceRes.URL);
        final String key = activity.getString(LicenceRes.KEY);

        // Missing configuration counts as a permanent failure, and the SDK is never contacted.
        if (TextUtils.isEmpty(licenceUrl) || TextUtils.isEmpty(key)) {
            licenceFailed = true;
            errorMessage = "缺少 Licence 配置";
            PluginUtil.toast(activity, errorMessage);
            return true;
        }

        TXLiveBase.setListener(new TXLiveBaseListener() {
            @Override
            public synchronized void onLicenceLoaded(int result, String reason) {
                Log.i("YM-TxVideo", "onLicenceLoaded: result:" + result + ", reason:" + reason);
                // A result of 0 means success; any other value records a message of the form
                // "Licence <result>: <reason>".
                licenceFailed = result != 0;
                if (licenceFailed) {
                    errorMessage = "Licence " + result + ": " + reason;
                }
            }
        });
        TXLiveBase.getInstance().setLicence(activity.getApplicationContext(), licenceUrl, key);
        licenceRequested = true;
        return ensureLicence(activity, callback);
    }

    /**
     * 追加播放器
     */
    public void addPlayer(JSONObject args, final ActivityBase activity, Callback callback) {
        // Licence 加载出错的清空，不用往下进行了
        if (ensureLicence(activity, callback)) {
            return;
        }

        // dp to px
        int top = args.optInt("top", 0);
        int left = args.optInt("left", 0);
        int width = args.optInt("width", ViewGroup.LayoutParams.MATCH_PARENT);
        int height = args.optInt("height", ViewGroup.LayoutParams.MATCH_PARENT);

        // Offsets of zero or below become 0. Sizes work differently: a positive value is
        // converted, a negative one, including the MATCH_PARENT default, becomes MATCH_PARENT, and
        // 0 stays 0.
        if (top > 0) {
            top = dpToPx(activity, top);
        } else {
            top = 0;
        }
        if (left > 0) {
            left = dpToPx(activity, left);
        } else {
            left = 0;
        }
        if (width > 0) {
            width = dpToPx(activity, width);
        } else if (width < 0) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height > 0) {
            height = dpToPx(activity, height);
        } else if (height < 0) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(width, height, left, top);
        XPlayer player = new XPlayer(activity);
        activity.addView(player, params);
        // 通过播放器视图的 id 来查找视图
        player.setId(++playerCounter);
        // The counter is static, so ids start at 1 and keep rising across instances; the id goes
        // back as a string with code 0 and is what play expects as playerId and removePlayer as p.
        JsCallback.respondWithCode(0, "" + playerCounter, callback, true);
        // The player only gets the callback, for event delivery, after the id reply has been sent.
        if (args.optBoolean("e", false)) {
            // 需要播放事件时设置回调
            player.setCallback(callback);
        }
    }

    /**
     * 通知播放器开始播放某个视频
     * 如果 playerId > 0 表示在应用的底层给播放器播放视频
     * 如果 playerId == 0 或其它 表示在一个新窗口中播放视频
     */
    public void play(JSONObject args, final ActivityBase activity, Callback callback) {
        // Licence 加载出错的清空，不用往下进行了
        if (ensureLicence(activity, callback)) {
            return;
        }

        final int playerId = args.optInt("playerId", 0);
        // The broadcast carries action code 1, the target player id and the full argument JSON,
        // addressed to the embedded player with that id.
        if (playerId > 0) {
            Intent intent = createPlayerIntent(playerId);
            intent.putExtra("v_action", 1);
            intent.putExtra("v_resource", args.toString());
            activity.sendBroadcast(intent);
        } else {
            Intent intent = new Intent(activity, PlayerSingleActivity.class);
            intent.putExtra("ym_data", args.toString());
            // With ym_list false, PlayerBaseActivity parses the JSON as a single item.
            intent.putExtra("ym_list", false);
            activity.startActivity(intent);
        }
    }

    // @warn 播放列表只能以弹出窗口的形式播放，无法嵌入在底层视图中
    public void playList(JSONObject args, final ActivityBase activity, Callback callback) {
        // Licence 加载出错的清空，不用往下进行了
        if (ensureLicence(activity, callback)) {
            return;
        }

        Intent intent = new Intent(activity, PlayerListActivity.class);
        intent.putExtra("ym_data", args.toString());
        intent.putExtra("ym_list", true);
        activity.startActivity(intent);
    }

    public void removePlayer(JSONObject args, final ActivityBase activity, Callback callback) {
        int playerId = args.optInt("p", 0);
        // addPlayer never hands out ids below 1, so such ids are ignored without a reply.
        if (playerId < 1) {
            return;
        }
        activity.removeView(playerId);
    }

    private static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 15dp at density 1.5 gives 22.5
        // + 0.5 = 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 给播放器视图内的播放器通过广播的形式发送播放内容
     */
    private Intent createPlayerIntent(int playerId) {
        Intent intent = new Intent("v_action_tx_player");
        intent.putExtra("v_player_id", playerId);
        return intent;
    }

    private static int playerCounter = 0;
}
