/*
 * Ids of the player kit's control views, which the player screens and the tests look up inside the
 * player view to hide or click.
 */
package videores;

import cn.hk288.edu.R;

/** The player kit's own controls. */
public final class Ids {
    public static final int ID_FIRST = R.id.superplayer_first;
    public static final int ID_SECOND = R.id.superplayer_second;
    public static final int ID_THIRD = R.id.superplayer_third;
    public static final int ID_TITLE = R.id.superplayer_title;
    public static final int ID_BACK = R.id.superplayer_back;
    public static final int ID_MORE = R.id.superplayer_more;
}
