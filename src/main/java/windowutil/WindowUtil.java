package windowutil;

import android.os.Build;
import android.view.WindowManager;

public class WindowUtil {

    /** Sets how the window lays out around a display cutout (API 28 and up). */
    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = mode;
        }
    }
}
