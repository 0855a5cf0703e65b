/*
 * Shared base screen for the video players. onCreate reads the JSON in the ym_data extra and
 * parses it as a list or a single item, depending on ym_list. It then inflates the layout a
 * subclass names in getLayoutId, finds the player view, and hands the parsed data to onListLoaded
 * or onSingleLoaded. When parsing fails, the screen shows the parsed message and closes. Resume,
 * pause and finish are forwarded to the player view, and most player callbacks are left empty for
 * subclasses to override.
 */
package com.lt.plugin.videotx;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import videores.ThemeIds;
import videores.ViewIds;

import videomodel.ListData;
import videomodel.SingleData;

import com.lt.plugin.PluginUtil;

abstract public class PlayerBaseActivity extends AppCompatActivity implements SuperPlayerView.OnSuperPlayerViewCallback {
    protected YmPlayerView playerView;

    @Override
    public void finish() {
        // The player is reset before the activity closes; the null check covers finish being
        // called from onCreate before the layout exists.
        if (playerView != null) {
            playerView.resetPlayer();
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("ym_data");
        // Without data nothing can be played, so the screen closes before any view is set up.
        if (TextUtils.isEmpty(data)) {
            PluginUtil.toast(this, "missing params");
            finish();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        // 单个视频需要适配刘海屏时切换主题
        boolean isList = getIntent().getBooleanExtra("ym_list", false);
        ListData listData = null;
        SingleData singleData = null;
        if (isList) {
            listData = ListData.parse(this, data);
        } else  {
            // Single data is parsed before setContentView because a theme only applies to views
            // inflated after setTheme, and the cutout flag lives in the parsed item.
            singleData = SingleData.parse(this, data);
            if (singleData.item != null && singleData.item.cutout) {
                setTheme(ThemeIds.CUTOUT);
            }
        }

        setContentView(getLayoutId());
        // The layout from getLayoutId must contain a YmPlayerView with the PLAYER id, because the
        // lifecycle and fullscreen callbacks all use playerView.
        playerView = findViewById(ViewIds.PLAYER);
        playerView.setPlayerViewCallback(this);

        if (isList) {
            if (listData.ok) {
                onListLoaded(listData);
            } else {
                PluginUtil.toast(this, listData.message);
                finish();
            }
        } else {
            if (singleData.ok) {
                onSingleLoaded(singleData);
            } else {
                PluginUtil.toast(this, singleData.message);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        playerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        playerView.onPause();
    }

    protected void onSingleLoaded(SingleData data) {}
    protected void onListLoaded(ListData data) {}

    @Override
    public void onStartFullScreenPlay() {
        playerView.applyFullscreenLayout();
    }

    @Override
    public void onStopFullScreenPlay() {}

    @Override
    public void onClickSmallReturnBtn() {
        finish();
    }

    @Override
    public void onClickFloatCloseBtn() {}

    @Override
    public void onStartFloatWindowPlay() {}

    @Override
    public void onPlaying() {}

    @Override
    public void onShowCacheListClick() {}

    @Override
    public void onPlayEnd() {}

    @Override
    public void onError(int i) {}

    /**
     * Each subclass supplies the layout resource that onCreate inflates.
     */
    abstract int getLayoutId();
}
