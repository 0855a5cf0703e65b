package api;

import android.app.Activity;

public interface PayPlugin {
    void pay(Activity activity, String orderInfo, Callback<String> callback);

    /**
     * Whether the URL is a pay URL that the plugin took; the return URL arrives through callback.
     */
    boolean interceptPayUrl(Activity activity, String payUrl, Callback<String> callback);
}
