/*
 * Turns playlist JSON into a result the playlist screen checks: ok with the playlist, or ok false
 * with a localized message for bad JSON or an empty list.
 */
package videomodel;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.lt.plugin.JsonUtil;

import cn.hk288.edu.R;

/**
 * The playlist screen's data: a playlist with at least one item.
 */
public class ListData {
    public boolean ok;
    public String message;
    public Playlist playlist;

    public static ListData parse(Context context, String data) {
        ListData result = new ListData();
        try {
            result.playlist = JsonUtil.fromJson(data, Playlist.class);
        } catch (JsonParseException e) {
            result.message = context.getString(R.string.video_bad_data);
            // Returning here keeps ok false and stops the empty-list message from replacing the
            // bad-data one.
            return result;
        }
        // A null parse result, missing items and an empty array all fail, so {items:[]} gives ok
        // false.
        result.ok = result.playlist != null && result.playlist.items != null && !result.playlist.items.isEmpty();
        if (!result.ok) {
            result.message = context.getString(R.string.video_empty_list);
        }
        return result;
    }
}
