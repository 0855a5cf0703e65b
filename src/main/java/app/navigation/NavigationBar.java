/*
 * Styles the page's top bar from a PageConfig: background, title text and status bar. It hands the
 * home, more and close buttons to a NavigationActions it creates over the same activity.
 * applyStyle gives the bar and the status bar the same background colour, chooses white or black
 * title text from lightFontColor, then lets the actions restyle themselves. setListener passes one
 * NavigationListener to both objects, so all button codes reach the same callback.
 */
package app.navigation;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.hk288.edu.R;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginUtils;

import config.NavigationBarConfig;
import config.PageConfig;

public class NavigationBar implements View.OnClickListener {

    private final ActivityBase activity;

    private final View barView;

    private TextView titleView;

    private NavigationActions actions;

    private NavigationListener listener;

    public NavigationBar(ActivityBase activity) {
        this.activity = activity;
        // May be null if the layout has no such view; applyStyle checks before colouring it.
        barView = activity.findViewById(R.id.present_navigation_bar);
        initViews();
    }

    private void initViews() {
        titleView = activity.findViewById(R.id.mp_title);
        // Creating the actions here attaches their click handlers at once; they stay silent until
        // setListener supplies a listener.
        actions = new NavigationActions(activity);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.mp_home:
                listener.onAction(NavigationListener.HOME_CLICKED);
                break;

            default:
                break;
        }
    }

    /*===================================================
    样式应用
    ===================================================*/
    public void applyStyle(PageConfig config) {

        final int color = config.navigationBar.getBackgroundColor();
        if (barView != null) {
            barView.setBackgroundColor(color);
        }

        NavigationBarConfig navigationBarConfig = config.navigationBar;

        boolean lightFontColor = navigationBarConfig.lightFontColor;

        if (titleView != null) {
            titleView.setVisibility(navigationBarConfig.hiddenTitle ? View.GONE : View.VISIBLE);
            titleView.setTextColor(lightFontColor ? Color.WHITE : Color.BLACK);
        }

        // The text is set even when hiddenTitle makes the view GONE.
        setTitle(config.navigationBar.title);

        actions.applyStyle(config);
        // A light font implies a dark bar, so light status bar mode (dark icons) is requested only
        // when lightFontColor is false.
        PluginUtils.setLightStatusBar(activity, !lightFontColor);

        // setStatusBarColor exists only from Lollipop, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setStatusBarColor(color);
            }
        }
    }

    /*===================================================
    监听
    ===================================================*/
    public void setListener(NavigationListener listener) {
        this.listener = listener;
        // The actions object always exists here because the constructor creates it.
        this.actions.setListener(listener);
    }

    /*===================================================
    外部API
    ===================================================*/
    public void setTitle(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }
}
