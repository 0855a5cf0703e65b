/*
 * Stand-in for the Tencent player kit's player (a renderer: the kit and its decoder are not served
 * here). It decodes nothing: playing a model records it and reports the play-begin event; every
 * event the player reports goes to its listener.
 */
package com.tencent.liteav.demo.superplayer.model;

import android.os.Bundle;

import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.YmTxPlayer;
import com.tencent.rtmp.TXLiveConstants;

public class SuperPlayerImpl {
    private YmTxPlayer.PlayerListener listener;
    private SuperPlayerModel model;

    public void setPlayerListener(YmTxPlayer.PlayerListener listener) {
        this.listener = listener;
    }

    public SuperPlayerModel getModel() {
        return model;
    }

    public void play(SuperPlayerModel model) {
        this.model = model;
        onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
    }

    public void reset() {
        model = null;
    }

    /** An event of the player. */
    public void onPlayEvent(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(event, param);
        }
    }
}
