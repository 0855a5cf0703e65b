package page;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginBridge;

import api.PayPlugin;

/**
 * The app's own page: a WebView showing a URL, with the plugin bridge. Each URL it is asked to
 * load is first offered to the pay plugin, and the pay's return URL is loaded in its place.
 */
public class WebPage extends Page {
    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public WebPage(ActivityBase activity, String url) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PluginBridge(activity, webView), PluginBridge.NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadUrl) {
                Object pay = activity.getPlugin("alipay");
                return pay instanceof PayPlugin
                        && ((PayPlugin) pay).interceptPayUrl(activity, loadUrl, view::loadUrl);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public View getView() {
        return webView;
    }

    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        webView.destroy();
    }
}
