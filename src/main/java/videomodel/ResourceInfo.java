package videomodel;

import android.content.Context;

/**
 * What an embedded player is told to play: a model with a URL.
 */
public class ResourceInfo {
    public boolean valid;
    public String errorMsg;
    public PlayModel model;

    public static ResourceInfo parse(Context context, String resource) {
        SingleData data = SingleData.parse(context, resource);
        ResourceInfo info = new ResourceInfo();
        info.valid = data.ok;
        info.errorMsg = data.message;
        info.model = data.item;
        return info;
    }
}
