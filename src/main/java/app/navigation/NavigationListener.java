/*
 * Callback for the navigation bar buttons, receiving one of three action codes.
 */
package app.navigation;

public interface NavigationListener {

    /**
     * 首页点击：1
     * 更多点击：2
     * 关闭点击：3
     */
    int HOME_CLICKED = 1;
    int MORE_CLICKED = 2;
    int CLOSE_CLICKED = 3;

    void onAction(int action);

}
