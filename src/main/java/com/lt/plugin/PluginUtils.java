/*
 * Android helpers for plugins: toasts, receiver registration, system bar flags, and JSON through
 * JsonUtil.
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

public class PluginUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, int messageId) {
        // messageId must be a string resource; getString throws Resources.NotFoundException for an
        // unknown id.
        showToast(context, context.getString(messageId));
    }

    /** Registers an in-app receiver (not exported) for one action. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
        // The flag form is used from Android 13 (TIRAMISU) on; older versions register with the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(action));
        }
    }

    /** Hides the navigation and status bars until the user swipes them back. */
    public static void hideNavigationBar(Window window) {
        // Replaces the decor view's whole flag set, so flags set earlier, such as a light status
        // bar, are cleared.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static String toJson(Object data) {
        return JsonUtil.toJson(data);
    }

    /**
     * Light status bars get dark icons (Marshmallow and up).
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The light status bar flag needs API 23, so older versions do nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light status bar bit, keeping the rest.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
