package videores;

import cn.hk288.edu.R;

/** The player screens' themes. */
public final class ThemeIds {
    public static final int CUTOUT = R.style.VideoTheme_Cutout;
}
