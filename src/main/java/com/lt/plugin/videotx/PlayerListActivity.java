/*
 * Plays a playlist in a player view, with a list of its items underneath. onListLoaded stores the
 * playlist, fills the RecyclerView and starts the default entry. playIndex is the one path that
 * starts an item: it serves both list taps and the play-end event, and it keeps currentIndex up to
 * date so the adapter can colour the selected row. Entering or leaving fullscreen adjusts the
 * status bar and cutout mode, unless the playlist is marked cutout.
 */
package com.lt.plugin.videotx;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.YmTxPlayer;
import com.tencent.rtmp.TXLiveConstants;

import imageloader.ImageLoader;

import videomodel.ListData;
import videomodel.Playlist;
import videomodel.VideoItem;

import videores.ColorIds;
import videores.DrawableIds;
import videores.LayoutIds;
import videores.ViewIds;

import windowutil.WindowUtil;

public class PlayerListActivity extends PlayerBaseActivity implements YmTxPlayer.PlayerListener, YmPlayerView.FullscreenSwitchListener {
    private PlayerListAdapter adapter;
    private Playlist playlist;
    /**
     * -1 means nothing has played yet, so no row is highlighted and no previous row needs
     * rebinding.
     */
    private int currentIndex = -1;

    @Override
    public void onFullScreenChanged(boolean isFull) {
        // For cutout playlists the window flags are left as they are.
        if (playlist.cutout) {
            return;
        }
        // On API 28 and above, fullscreen makes the status bar translucent and lets content extend
        // into the short-edge cutout; leaving fullscreen restores both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (isFull) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            WindowUtil.setCutoutMode(lp, isFull ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT);
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    int getLayoutId() {
        return LayoutIds.LIST;
    }

    @Override
    protected void onListLoaded(ListData data) {
        // Without a playlist the screen stays open with nothing set up.
        if (data.playlist == null) {
            return;
        }
        playlist = data.playlist;
        playerView.setSwitchFullscreenListener(this);
        setTitle(playlist.title);
        if (!TextUtils.isEmpty(playlist.title)) {
            ((TextView)findViewById(ViewIds.TITLE)).setText(playlist.title);
        }
        final RecyclerView list = findViewById(ViewIds.LIST);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter = new PlayerListAdapter());
        // Play events drive auto-advance, so they are only subscribed when the list has items.
        if (playlist.items.size() > 0) {
            playerView.setVodPlayEventListener(this);
        }

        playIndex(playlist.playDefaultIndex);
    }


    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        // Example with three items and currentIndex 2: the end event calls playIndex(3), which
        // wraps to 0 if the playlist loops and otherwise stops.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // 播放结束自动播放下一项
            playIndex(currentIndex + 1);
        }
    }

    private void playIndex(int i) {
        // Selecting the item already playing does nothing, so tapping the current row does not
        // restart it.
        if (currentIndex == i) {
            return;
        }

        if (playlist.items == null || playlist.items.size() == 0) {
            return;
        }

        // With loop set, a one-item list that ends calls playIndex(1); that passes the first
        // check, wraps to 0 and plays the same item again.
        if (i >= playlist.items.size()) {
            if (playlist.loop) {
                i = 0;
            } else {
                return;
            }
        }

        playerView.playWithModel(playlist.items.get(i));
        int lastSelectedIndex = currentIndex;
        currentIndex = i;
        // Both the new and the previous row are rebound so their title colours swap.
        adapter.notifyItemChanged(i);
        // 位置 0 仍然可以通过 >= 0 来判断
        if (lastSelectedIndex >= 0) {
            adapter.notifyItemChanged(lastSelectedIndex);
        }
    }

    private class PlayerListAdapter extends RecyclerView.Adapter<ItemViewHolder> implements View.OnClickListener {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(PlayerListActivity.this).inflate(LayoutIds.ITEM, parent, false);
            view.setOnClickListener(this);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // The position is stored on the row so onClick can recover which item was tapped.
            holder.itemView.setTag(position);
            final VideoItem item = playlist.items.get(position);
            holder.title.setText(item.title);
            // The title colour is the only marker of the playing row, which is why playIndex
            // rebinds rows when currentIndex changes.
            holder.title.setTextColor(getResources().getColor(position == currentIndex ? ColorIds.SELECTED : ColorIds.NORMAL));

            if (TextUtils.isEmpty(item.desc)) {
                holder.desc.setVisibility(View.GONE);
            } else {
                holder.desc.setText(item.desc);
                holder.desc.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(item.poster)) {
                holder.poster.setImageResource(DrawableIds.PLACEHOLDER);
            } else {
                ImageLoader.with(PlayerListActivity.this)
                        .load(item.poster)
                        .into(holder.poster);
            }
        }

        @Override
        public int getItemCount() {
            return playlist.items.size();
        }

        @Override
        public void onClick(View v) {
            int i = (int)v.getTag();
            playIndex(i);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView poster;
        private final TextView title;
        private final TextView desc;

        ItemViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(ViewIds.POSTER);
            title = itemView.findViewById(ViewIds.TITLE_TEXT);
            desc = itemView.findViewById(ViewIds.DESC);
        }
    }
}
