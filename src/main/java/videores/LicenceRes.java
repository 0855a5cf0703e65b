package videores;

import cn.hk288.edu.R;

/** The player licence's URL and key settings. */
public final class LicenceRes {
    public static final int URL = R.string.video_licence_url;
    public static final int KEY = R.string.video_licence_key;
}
