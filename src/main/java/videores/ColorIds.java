package videores;

import cn.hk288.edu.R;

/** A playlist item's title colour, playing or not. */
public final class ColorIds {
    public static final int SELECTED = R.color.video_item_selected;
    public static final int NORMAL = R.color.video_item_normal;
}
