/*
 * Builds the screen from the shipped page config. It registers the plugin instances by name,
 * styles the navigation bar, and puts a WebPage for the configured start URL into the page
 * container through PageManager. Pages and plugins reach back through getPlugin, addView and
 * removeView, while navigation bar actions reset, share or close. Each lifecycle event the
 * activity overrides is forwarded to PageManager, so pages added there follow the activity.
 */
package com.lt.plugin;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.lt.plugin.alipay.Alipay;
import com.lt.plugin.dlna.Dlna;
import com.lt.plugin.uapp.UApp;
import com.lt.plugin.videotx.VideoTx;
import com.lt.plugin.wx.Wx;

import java.util.HashMap;
import java.util.Map;

import app.navigation.NavigationBar;
import app.navigation.NavigationListener;
import app.navigation.PageManager;
import cn.hk288.edu.R;
import config.PageConfig;
import page.PluginPage;
import page.WebPage;
import widget.PageContainer;

/**
 * The launcher: the navigation bar over the page container, which starts with the start page.
 */
public class ActivityBase extends AppCompatActivity implements NavigationListener {
    private PageConfig pageConfig;
    private PageContainer pageContainer;
    private PageManager pageManager;
    private WebPage startPage;
    private final Map<String, Object> plugins = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled before the start page is built, because its bridge and URL interception look
        // plugins up by these names. A second put under one name would replace the first.
        plugins.put("alipay", new Alipay());
        plugins.put("uapp", new UApp());
        plugins.put("wx", new Wx());
        plugins.put("dlna", new Dlna());
        plugins.put("videotx", new VideoTx());
        pageConfig = PageConfig.load(this);
        if (pageConfig.isStatusBarTranslucent()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_base);
        NavigationBar navigationBar = new NavigationBar(this);
        navigationBar.applyStyle(pageConfig);
        navigationBar.setListener(this);
        pageContainer = findViewById(R.id.page_container);
        pageManager = new PageManager();
        addStartPage();
    }

    private void addStartPage() {
        // Replaced on every home reset; the share action reads this field, so it always refers to
        // the newest start page.
        startPage = new WebPage(this, pageConfig.startUrl);
        pageManager.addPage(startPage, pageContainer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The plugin instance that page calls of this name go to, or null. */
    public Object getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Adds a plugin's view over the pages; a pluginapi.Page joins them and gets their lifecycle.
     */
    public void addView(View view, ViewGroup.LayoutParams params) {
        // Only pluginapi.Page views are wrapped and handed to PageManager. Other views go straight
        // into the container and get no lifecycle calls.
        if (view instanceof pluginapi.Page) {
            pageManager.addPage(new PluginPage((pluginapi.Page) view), pageContainer, params);
        } else {
            pageContainer.addView(view, params);
        }
    }

    /** Removes the plugin page whose view has this id, destroying it. */
    public void removeView(int id) {
        pageManager.removePageById(pageContainer, id);
    }

    public FragmentManager getPluginFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void onAction(int action) {
        switch (action) {
            case HOME_CLICKED:
                // Clears the container's pages through PageManager, then builds a new start page,
                // which loads the configured start URL again.
                pageManager.removeAllPages(pageContainer);
                addStartPage();
                break;
            case MORE_CLICKED:
                // Shares the start page's current URL, which may differ from startUrl after
                // navigation.
                Intent send = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, startPage.getUrl());
                // A null title leaves the chooser's heading to the system.
                startActivity(Intent.createChooser(send, null));
                break;
            case CLOSE_CLICKED:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pageManager.dispatchPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageManager.dispatchResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pageManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        // Pages are destroyed before super.onDestroy, while the activity is still intact.
        pageManager.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pages get the new configuration only after the activity has handled it.
        pageManager.dispatchConfigurationChanged(newConfig);
    }
}
