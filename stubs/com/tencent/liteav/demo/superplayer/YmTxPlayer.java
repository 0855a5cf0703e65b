/*
 * Stand-in for the Tencent player kit's player listener type (a renderer: the kit is not served
 * here).
 */
package com.tencent.liteav.demo.superplayer;

import android.os.Bundle;

public interface YmTxPlayer {
    /** Hears the player's events (TXLiveConstants codes) with their parameters. */
    interface PlayerListener {
        void onPlayEvent(int event, Bundle param);
    }
}
