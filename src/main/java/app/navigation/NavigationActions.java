/*
 * Wires the home, more and close buttons from the activity's layout to one click handler that
 * forwards a NavigationListener action code, and restyles the left and right action groups from a
 * PageConfig. The constructor looks up all views once. Views the layout lacks stay null, and
 * applyStyle checks each view before using it. applyStyle picks light or dark drawables from the
 * navigation bar's lightFontColor flag, shows or hides the left group with the home button, and
 * moves both groups below a translucent status bar. Clicks that arrive before setListener are
 * dropped.
 */
package app.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.hk288.edu.R;

import com.lt.app.AppUtils;
import com.lt.plugin.ActivityBase;

import config.PageConfig;

/**
 * 导航条上的动作控件集合：主页、更多和关闭
 */
public class NavigationActions implements View.OnClickListener {

    /**
     * Used both for view lookup and for reading the status bar height.
     */
    private final ActivityBase activity;

    /**
     * Container of the home button; its visibility follows hiddenHomeButton.
     */
    private View leftView;

    private View rightView;

    private ImageView moreButton;

    private ImageView closeButton;

    private ImageView homeButton;

    private NavigationListener listener;

    public NavigationActions(ActivityBase activity) {
        this.activity = activity;
        // Needs the activity field set first, since every lookup goes through it.
        initViews();
    }

    private void initViews() {
        leftView = activity.findViewById(R.id.mp_action_left);
        homeButton = activity.findViewById(R.id.mp_home);
        if (homeButton != null) {
            homeButton.setOnClickListener(this);
        }
        rightView = activity.findViewById(R.id.mp_action_right);
        moreButton = activity.findViewById(R.id.mp_more);
        closeButton = activity.findViewById(R.id.mp_close);

        if (moreButton != null) {
            moreButton.setOnClickListener(this);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {

        // With no listener yet, a click is ignored, not queued for later.
        if (listener == null) {
            return;
        }

        // Maps the clicked view's id to an action code; for example, tapping mp_more sends 2
        // (MORE_CLICKED).
        switch (v.getId()) {
            case R.id.mp_home:
                listener.onAction(NavigationListener.HOME_CLICKED);
                break;
            case R.id.mp_more:
                listener.onAction(NavigationListener.MORE_CLICKED);
                break;
            case R.id.mp_close:
                listener.onAction(NavigationListener.CLOSE_CLICKED);
                break;
            default:
                break;
        }
    }

    /*===================================================
    样式应用
    ===================================================*/
    public void applyStyle(PageConfig config) {

        // True selects the _light drawables, meant to sit on a dark bar.
        boolean lightFontColor = config.navigationBar.lightFontColor;

        //内容背景色
        if (leftView != null) {
            leftView.setBackgroundResource(lightFontColor ? R.drawable.mp_bg_light : R.drawable.mp_bg_dark);
        }
        if (rightView != null) {
            rightView.setBackgroundResource(lightFontColor ? R.drawable.mp_bg_light : R.drawable.mp_bg_dark);
        }

        //图标
        if (moreButton != null) {
            moreButton.setImageResource(lightFontColor ? R.drawable.ic_mp_more_light : R.drawable.ic_mp_more_dark);
        }
        if (closeButton != null){
            closeButton.setImageResource(lightFontColor ? R.drawable.ic_mp_close_light : R.drawable.ic_mp_close_dark);
        }

        //首页控件状态
        if (homeButton != null) {
            // The left group is only shown or hidden when the home button exists; if mp_home is
            // absent, the left group keeps whatever visibility it already had.
            boolean homeVisible = !config.navigationBar.hiddenHomeButton;
            if (homeVisible) {
                homeButton.setImageResource(lightFontColor ? R.drawable.ic_mp_home_light : R.drawable.ic_mp_home_dark);
                if (leftView != null) {
                    leftView.setVisibility(View.VISIBLE);
                }
            } else {
                if (leftView != null) {
                    leftView.setVisibility(View.GONE);
                }
            }
        }

        //状态栏透明
        if (config.isStatusBarTranslucent()) {
            // For example, a 24 px status bar sets both groups' top margin to exactly 24 px,
            // replacing any margin from the layout rather than adding to it.
            int statusBarHeight = AppUtils.getStatusBarHeight(activity);
            if (leftView != null) {
                // The cast requires the parent layout to supply MarginLayoutParams, otherwise it
                // throws ClassCastException.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) leftView.getLayoutParams();
                params.topMargin = statusBarHeight;
                // Re-setting the params is what makes the changed margin take effect in layout.
                leftView.setLayoutParams(params);
            }
            if (rightView != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rightView.getLayoutParams();
                params.topMargin = statusBarHeight;
                rightView.setLayoutParams(params);
            }
        }
    }

    /*===================================================
    监听
    ===================================================*/
    public void setListener(NavigationListener listener) {
        // Replaces any earlier listener; passing null stops forwarding clicks.
        this.listener = listener;
    }

}
