/*
 * Layout ids for the single screen, the list screen and each list row.
 */
package videores;

import cn.hk288.edu.R;

/** The player screens' layouts. */
public final class LayoutIds {
    public static final int SINGLE = R.layout.video_single;
    public static final int LIST = R.layout.video_list;
    public static final int ITEM = R.layout.video_list_item;
}
