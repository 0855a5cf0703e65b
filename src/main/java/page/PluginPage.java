/*
 * Adapts a plugin's pluginapi.Page to page.Page by forwarding its view and its pause, resume, stop
 * and destroy calls. onStart and configuration changes are not forwarded.
 */
package page;

import android.view.View;

/**
 * A plugin's pluginapi.Page in the page container.
 */
public class PluginPage extends Page {
    private final pluginapi.Page page;

    public PluginPage(pluginapi.Page page) {
        this.page = page;
    }

    @Override
    public View getView() {
        return page.getView();
    }

    @Override
    public void onPause() {
        page.onPause();
    }

    @Override
    public void onResume() {
        page.onResume();
    }

    @Override
    public void onStop() {
        page.onStop();
    }

    @Override
    public void onDestroy() {
        page.onDestroy();
    }
}
