/*
 * Full-window player for one video. After the base class has parsed the item, onSingleLoaded sets
 * up the window and starts playback, switching to fullscreen unless the view keeps its
 * orientation.
 */
package com.lt.plugin.videotx;

import com.lt.plugin.PluginUtil;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

import videomodel.SingleData;

import videores.LayoutIds;

public class PlayerSingleActivity extends PlayerBaseActivity {
    @Override
    public void onClickSmallReturnBtn() {
        finish();
    }

    @Override
    public void onStopFullScreenPlay() {
        // Leaving fullscreen closes the screen instead of showing a small player.
        finish();
    }

    @Override
    int getLayoutId() {
        return LayoutIds.SINGLE;
    }

    @Override
    protected void onSingleLoaded(SingleData data) {
        PluginUtil.setupWindow(this);
        playerView.playWithModel(data.item);
        if (!playerView.isKeepOrientation()) {
            playerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
        }
    }
}
