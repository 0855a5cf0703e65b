/*
 * Extends the player view with a stored play model, and with loop replay when that model asks for
 * it. Playback events are forwarded to an optional listener. Each instance subscribes itself to
 * player events at construction, if the underlying player is a SuperPlayerImpl. It reports
 * fullscreen changes to an optional listener. The window and fullscreen control layouts are each
 * adjusted at most once; playWithModel keeps the model that getModel and isKeepOrientation read.
 */
package com.lt.plugin.videotx;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.YmTxPlayer;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerImpl;
import com.tencent.rtmp.TXLiveConstants;

import videores.Ids;

import videomodel.PlayModel;

public class YmPlayerView extends SuperPlayerView implements YmTxPlayer.PlayerListener {
    /**
     * Guards that make each layout adjustment run a single time per instance, even if called
     * again.
     */
    private boolean fullscreenLayoutApplied = false, windowLayoutApplied = false;
    private YmTxPlayer.PlayerListener vodPlayEventListener;
    private FullscreenSwitchListener switchFullscreenListener;
    private PlayModel model;

    public YmPlayerView(Context context) {
        super(context);
        initPlayer();
    }

    public YmPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }

    public YmPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPlayer();
    }

    /**
     * Applies the window layout during construction. Subclasses that override applyWindowLayout
     * therefore run their override before their own field initializers.
     */
    private void initPlayer() {
        if (mSuperPlayer instanceof SuperPlayerImpl) {
            ((SuperPlayerImpl) mSuperPlayer).setPlayerListener(this);
        }
        setKeepScreenOn(true);
        applyWindowLayout();
    }

    @Override
    protected void fullScreen(boolean fullScreen) {
        // The listener is told after the superclass has switched, and gets the same flag.
        super.fullScreen(fullScreen);
        if (switchFullscreenListener != null) {
            switchFullscreenListener.onFullScreenChanged(fullScreen);
        }
    }

    public PlayModel getModel() {
        return model;
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        // The listener sees every event, including the play end that triggers the loop replay below.
        if (vodPlayEventListener != null) {
            vodPlayEventListener.onPlayEvent(event, bundle);
        }
        // When the loaded model has loop set, an end event restarts the same model at once. A null
        // model disables looping.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END && model != null && model.loop) {
            //循环播放
            super.playWithModelNeedLicence(model);
        }
    }

    public void setSwitchFullscreenListener(FullscreenSwitchListener listener) {
        this.switchFullscreenListener = listener;
    }

    public void setVodPlayEventListener(YmTxPlayer.PlayerListener vodPlayEventListener) {
        this.vodPlayEventListener = vodPlayEventListener;
    }

    @Override
    public void switchPlayMode(SuperPlayerDef.PlayerMode playMode) {
        super.switchPlayMode(playMode);
    }

    /**
     * Hides the three controls by id and enlarges the title to 18sp. Ids that are not found are
     * skipped.
     */
    void applyFullscreenLayout() {
        if (fullscreenLayoutApplied) {
            return;
        }
        View view = findViewById(Ids.ID_FIRST);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        view = findViewById(Ids.ID_SECOND);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        view = findViewById(Ids.ID_THIRD);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        view = findViewById(Ids.ID_TITLE);
        if (view instanceof TextView) {
            TextView title = (TextView) view;
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        fullscreenLayoutApplied = true;
    }

    void applyWindowLayout() {
        if (windowLayoutApplied) {
            return;
        }
        View view = findViewById(Ids.ID_TITLE);
        if (view instanceof TextView) {
            TextView title = (TextView) view;
            // Window title size is 16sp, against 18sp in fullscreen.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        windowLayoutApplied = true;
    }

    public boolean isKeepOrientation() {
        return model != null && model.keepOrientation;
    }

    /**
     * The model must be stored before playback starts, since the loop check, getModel and
     * isKeepOrientation all read this field.
     */
    public void playWithModel(PlayModel model) {
        this.model = model;
        super.playWithModelNeedLicence(model);
    }

    public interface FullscreenSwitchListener {
        void onFullScreenChanged(boolean fullScreen);
    }
}
