/*
 * Stand-in for the Tencent player kit's player view (a renderer: the kit and its decoder are not
 * served here). It shows a window or a full-screen control layer over a black surface and plays
 * nothing: see model.SuperPlayerImpl. Switching modes goes through handleSwitchPlayMode, which a
 * subclass may take over; otherwise the view swaps the layers itself.
 */
package com.tencent.liteav.demo.superplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.superplayer.model.SuperPlayerImpl;
import com.tencent.liteav.demo.superplayer.ui.player.AbsPlayer;

import videores.Ids;

public class SuperPlayerView extends FrameLayout {
    protected SuperPlayerImpl mSuperPlayer;
    private AbsPlayer windowPlayer;
    private AbsPlayer fullScreenPlayer;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;

    public SuperPlayerView(Context context) {
        super(context);
        init(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mSuperPlayer = new SuperPlayerImpl();
        windowPlayer = new AbsPlayer(context, Ids.ID_BACK, Ids.ID_TITLE, Ids.ID_MORE);
        fullScreenPlayer = new AbsPlayer(context, Ids.ID_BACK, Ids.ID_TITLE, Ids.ID_FIRST, Ids.ID_SECOND, Ids.ID_THIRD);
        windowPlayer.findViewById(Ids.ID_BACK).setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickSmallReturnBtn();
            }
        });
        fullScreenPlayer.findViewById(Ids.ID_BACK).setOnClickListener(v -> switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW));
        addView(windowPlayer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModelNeedLicence(SuperPlayerModel model) {
        mSuperPlayer.play(model);
    }

    public void resetPlayer() {
        mSuperPlayer.reset();
    }

    /**
     * Empty here, so the activity's resume and pause do nothing to playback, unlike the kit's
     * view, which resumes and pauses its player.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * FLOAT is treated like WINDOW here: the window layer is shown, the screen turns portrait and
     * onStopFullScreenPlay fires. The kit's view instead opens a floating window for FLOAT.
     */
    public void switchPlayMode(SuperPlayerDef.PlayerMode playMode) {
        if (playMode == mode) {
            return;
        }
        if (!handleSwitchPlayMode(playMode, fullScreenPlayer, windowPlayer)) {
            boolean full = playMode == SuperPlayerDef.PlayerMode.FULLSCREEN;
            removeView(full ? windowPlayer : fullScreenPlayer);
            addView(full ? fullScreenPlayer : windowPlayer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).setRequestedOrientation(full
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        mode = playMode;
        fullScreen(playMode == SuperPlayerDef.PlayerMode.FULLSCREEN);
        if (callback != null) {
            if (playMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                callback.onStartFullScreenPlay();
            } else {
                callback.onStopFullScreenPlay();
            }
        }
    }

    /**
     * Takes over a mode switch between the full-screen and the window layer; false leaves it to
     * this view.
     */
    public boolean handleSwitchPlayMode(SuperPlayerDef.PlayerMode playMode, AbsPlayer fullScreenPlayer, AbsPlayer windowPlayer) {
        return false;
    }

    /** Hides or shows the status bar of the activity. */
    protected void fullScreen(boolean fullScreen) {
        if (getContext() instanceof Activity) {
            if (fullScreen) {
                ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlaying();

        void onPlayEnd();

        void onError(int code);

        void onShowCacheListClick();
    }
}
