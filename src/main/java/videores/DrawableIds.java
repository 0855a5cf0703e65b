package videores;

import cn.hk288.edu.R;

/** The poster shown while a playlist item has none. */
public final class DrawableIds {
    public static final int PLACEHOLDER = R.drawable.video_poster_placeholder;
}
