/*
 * Embeds the video player in a plugin page and drives it from two sides: broadcasts addressed to
 * this view's id start playback of a parsed resource, and player events go back to the page
 * callback as small JSON maps. Switching to fullscreen either moves the view into a
 * FullscreenDialog and rotates the activity, or, when the model asks to keep orientation, only
 * toggles that dialog. The dialog takes the view out of its original parent on creation and puts
 * it back with the saved layout params on dismiss. The receiver registered in construction is
 * unregistered in onDestroy, which also resets the player.
 */
package com.lt.plugin.videotx;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginEvents;
import com.lt.plugin.PluginUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerMode;
import com.tencent.liteav.demo.superplayer.ui.player.AbsPlayer;
import com.tencent.rtmp.TXLiveConstants;

import videores.Ids;
import videores.Styles;

import videomodel.ResourceInfo;

import java.util.HashMap;
import java.util.Map;

import pluginapi.Page;
import pluginapi.PageCallback;

/**
 * 视频播放
 * 使用的-腾讯云超级播放器库
 */
public class XPlayer extends YmPlayerView implements Page {
    /**
     * Non-null exactly while this view sits inside a shown fullscreen dialog. The toggle in
     * handleSwitchPlayMode relies on this to decide whether to show or dismiss.
     */
    @Nullable
    private FullscreenDialog fullscreenDialog;
    private PageCallback callback = null;
    /**
     * Last mode applied by the rotating branch of handleSwitchPlayMode; repeated requests for the
     * same mode return early. The keep-orientation branch never updates it.
     */
    private PlayerMode playerMode = PlayerMode.WINDOW;

    /**
     * Broadcasts are filtered by action, then by target id and action code. Missing extras read as
     * 0, so an intent without a "v_action" of 1 is ignored.
     */
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("v_action_tx_player".equals(intent.getAction())) {
                if (intent.getIntExtra("v_player_id", 0) == XPlayer.this.getId() && intent.getIntExtra("v_action", 0) == 1) {
                    handlePlayerAction(intent);
                }
            }
        }
    };

    public XPlayer(Context context) {
        super(context);
        initPlayer();
    }

    public XPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }

    public XPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPlayer();
    }

    /**
     * Runs in every constructor, so each instance listens from creation until onDestroy
     * unregisters it.
     */
    private void initPlayer() {
        PluginUtils.registerReceiver(getContext(), actionReceiver, "v_action_tx_player");
    }

    /**
     * An invalid resource only shows its error message as a toast and leaves current playback
     * untouched. A valid one goes through playWithModel, which also stores the model that later
     * fullscreen decisions read.
     */
    private void handlePlayerAction(@NonNull Intent intent) {
        String resource = intent.getStringExtra("v_resource");
        ResourceInfo info = ResourceInfo.parse(getContext(), resource);
        if (!info.valid) {
            PluginUtils.showToast(getContext(), info.errorMsg);
            return;
        }
        playWithModel(info.model);
    }

    /**
     * Builds {"p": view id, "e": event code, "d": data}, with "d" left out when data is null, and
     * sends it as JSON through the page callback.
     */
    private void sendPlayerEvent(int event, Object data) {
        Map<String, Object> result = new HashMap<>(3);
        result.put("p", getId());
        result.put("e", event);
        if (data != null) {
            result.put("d", data);
        }
        PluginEvents.sendCallback(0, PluginUtils.toJson(result), callback, true);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean handleSwitchPlayMode(PlayerMode playMode, AbsPlayer fromPlayer, AbsPlayer toPlayer) {
        // Assumes the view's context is an ActivityBase, since the dialog needs its plugin
        // fragment manager and the orientation is set on it.
        ActivityBase activity = (ActivityBase) getContext();
        // Keep-orientation models skip rotation and view swapping entirely: each call flips the
        // dialog between shown and dismissed, whatever mode is requested.
        if (isKeepOrientation()) {
            if (fullscreenDialog == null) {
                fullscreenDialog = new FullscreenDialog();
                fullscreenDialog.showFullscreen(activity.getPluginFragmentManager(), this);
            } else {
                fullscreenDialog.dismiss();
                fullscreenDialog = null;
            }
        } else {
            if (playerMode == playMode) {
                return true;
            }
            // Both views are hidden and detached first, so only the one re-added below is shown.
            // It is re-added at MATCH_PARENT in both directions.
            fromPlayer.hide();
            toPlayer.hide();
            removeView(toPlayer);
            removeView(fromPlayer);
            if (playMode == PlayerMode.FULLSCREEN) {
                // Entering fullscreen forces landscape, moves this view into the dialog if not
                // already there, and switches to the fullscreen control layout, which applies only
                // once per view.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (fullscreenDialog == null) {
                    fullscreenDialog = new FullscreenDialog();
                    fullscreenDialog.showFullscreen(activity.getPluginFragmentManager(), this);
                }
                addView(fromPlayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                applyFullscreenLayout();
            } else if (playMode == PlayerMode.WINDOW) {
                // Going back to the window forces portrait and dismisses the dialog, whose
                // onDismiss returns this view to its original parent.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (fullscreenDialog != null) {
                    fullscreenDialog.dismiss();
                    fullscreenDialog = null;
                }
                addView(toPlayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            playerMode = playMode;
        }
        // Always reports the switch as handled.
        return true;
    }

    /**
     * Empty and without a super call, so configuration changes do nothing extra for this view;
     * orientation is handled only in handleSwitchPlayMode.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration made in the constructor.
        getContext().unregisterReceiver(actionReceiver);
        resetPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        // Called first so event forwarding and loop replay in the superclass happen even when no
        // page callback is set.
        super.onPlayEvent(event, bundle);
        if (callback == null) {
            return;
        }
        // 播放器事件码转为页面回调的事件码
        switch (event) {
            // Player codes map to page codes 10 to 13. The progress event carries the values read
            // below.
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                sendPlayerEvent(10, null);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                sendPlayerEvent(11, null);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // Progress is reported in whole seconds and only when the second changes. For
                // example, 3200 ms and 3900 ms both give 3, so only the first sends an event.
                int sec = bundle.getInt("EVT_PLAY_PROGRESS_MS") / 1000;
                if (sec == lastProgressSec) {
                    return;
                }
                lastProgressSec = sec;
                Map<String, Object> result = new HashMap<>(2);
                result.put("progress", sec);
                result.put("duration", bundle.getInt("EVT_PLAY_DURATION_MS") / 1000);
                sendPlayerEvent(12, result);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                sendPlayerEvent(13, null);
                break;
        }
    }

    /**
     * Starts at -1 so the first progress event, at second 0, is always sent.
     */
    private int lastProgressSec = -1;

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setCallback(PageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Called from the superclass constructor, so it runs during construction. In the window layout
     * the back button is made inert, and the more button and title are hidden.
     */
    @Override
    void applyWindowLayout() {
        super.applyWindowLayout();
        View view = findViewById(Ids.ID_BACK);
        if (view != null) {
            view.setOnClickListener(null);
        }
        view = findViewById(Ids.ID_MORE);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        view = findViewById(Ids.ID_TITLE);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Fullscreen host for an XPlayer. showFullscreen must be used instead of show, because
     * onCreate and onCreateView read the player field it sets.
     */
    public static class FullscreenDialog extends DialogFragment implements DialogInterface.OnKeyListener {
        private ViewGroup dialogRoot;
        private XPlayer player;
        /**
         * Layout params and parent saved when the player is taken out, so onDismiss can put it
         * back where it was.
         */
        private ViewGroup.LayoutParams originalParams;
        private ViewGroup originalParent;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            int style = Styles.NORMAL;
            // Uses the cutout style only when a model is loaded and asks for it; otherwise the
            // normal style.
            if (player.getModel() != null && player.getModel().cutout) {
                style = Styles.CUTOUT;
            }
            setStyle(STYLE_NORMAL, style);
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                // Sets the dialog window's brightness to 0.75 on the 0 to 1 scale while
                // fullscreen, and hides the navigation bar.
                layoutParams.screenBrightness = 0.75f;
                dialog.getWindow().setAttributes(layoutParams);
                PluginUtils.hideNavigationBar(dialog.getWindow());
            }
            return dialog;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            if (getDialog() != null) {
                // Routes keys to onKey below, so Back leaves fullscreen through the player instead
                // of the dialog's own handling.
                getDialog().setOnKeyListener(this);
            }
            if (container != null) {
                container.setBackgroundColor(Color.BLACK);
            }
            originalParams = player.getLayoutParams();
            originalParent = (ViewGroup) player.getParent();
            // If the player is still attached after removeView, it is removed again with
            // removeViewInLayout before being added to the wrapper. A view cannot have two
            // parents.
            originalParent.removeView(player);
            if (player.getParent() != null) {
                originalParent.removeViewInLayout(player);
            }
            ViewGroup wrapper = new FrameLayout(inflater.getContext());
            wrapper.setBackgroundColor(Color.BLACK);
            wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            wrapper.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogRoot = wrapper;
            return wrapper;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Reverses onCreateView: the player is taken out of the wrapper and re-added to the
            // saved parent with its saved params, before the fragment finishes dismissing.
            dialogRoot.removeView(player);
            originalParent.addView(player, originalParams);
            super.onDismiss(dialog);
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                player.switchPlayMode(PlayerMode.WINDOW);
            }
            // Consumes every key. Back switches to WINDOW, which dismisses the dialog through
            // handleSwitchPlayMode.
            return true;
        }

        /**
         * Stores the player before showing, because onCreate reads it for the window style. Uses
         * the fixed tag "v_fullscreen".
         */
        public void showFullscreen(FragmentManager fragmentManager, XPlayer player) {
            this.player = player;
            super.show(fragmentManager, "v_fullscreen");
        }

    }


}
