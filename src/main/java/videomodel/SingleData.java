/*
 * Turns one video item's JSON into a result the single screen checks: ok with the item, or ok
 * false with a localized message for bad JSON or a missing URL.
 */
package videomodel;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.lt.plugin.JsonUtil;

import cn.hk288.edu.R;

/**
 * The single-video screen's data: one video item, which needs a URL.
 */
public class SingleData {
    public boolean ok;
    public String message;
    public VideoItem item;

    public static SingleData parse(Context context, String data) {
        SingleData result = new SingleData();
        try {
            result.item = JsonUtil.fromJson(data, VideoItem.class);
        } catch (JsonParseException e) {
            result.message = context.getString(R.string.video_bad_data);
            // Returning here keeps ok false and stops the no-URL message from replacing the
            // bad-data one.
            return result;
        }
        // An empty or absent url fails just as a null item does, so {title:'T'} gives ok false.
        result.ok = result.item != null && !TextUtils.isEmpty(result.item.url);
        if (!result.ok) {
            result.message = context.getString(R.string.video_no_url);
        }
        return result;
    }
}
