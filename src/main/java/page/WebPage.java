package page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/**
 * The app's own page: a WebView showing a URL.
 */
public class WebPage extends Page {
    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public WebPage(Context context, String url) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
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
