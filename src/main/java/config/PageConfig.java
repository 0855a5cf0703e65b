/*
 * The app's page settings, read by Gson from a JSON file in assets into public fields. A missing
 * or unreadable file stops start-up with IllegalStateException.
 */
package config;

import android.content.Context;

import com.lt.plugin.JsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PageConfig {
    public NavigationBarConfig navigationBar;
    public boolean statusBarTranslucent;
    public String startUrl;

    public boolean isStatusBarTranslucent() {
        return statusBarTranslucent;
    }

    /**
     * Reads the page config shipped in assets/page_config.json.
     */
    public static PageConfig load(Context context) {
        try (InputStream in = context.getAssets().open("page_config.json")) {
            // Decoded as UTF-8; fields absent from the JSON keep Java defaults, null or false.
            return JsonUtil.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), PageConfig.class);
        } catch (IOException e) {
            throw new IllegalStateException("page_config.json", e);
        }
    }
}
