/*
 * Ids the player screens use to find the player, the screen title, the list, and each row's
 * poster, title and description.
 */
package videores;

import cn.hk288.edu.R;

/** The views of the player screens' layouts. */
public final class ViewIds {
    public static final int PLAYER = R.id.video_player;
    public static final int TITLE = R.id.video_title;
    public static final int LIST = R.id.video_list;
    public static final int POSTER = R.id.video_poster;
    public static final int TITLE_TEXT = R.id.video_item_title;
    public static final int DESC = R.id.video_item_desc;
}
