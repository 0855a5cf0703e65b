/*
 * Style ids chosen for the full-screen dialog, with or without cutout drawing.
 */
package videores;

import cn.hk288.edu.R;

/** The full-screen dialog's styles. */
public final class Styles {
    public static final int NORMAL = R.style.VideoFullscreen;
    public static final int CUTOUT = R.style.VideoFullscreen_Cutout;
}
