/*
 * Robolectric tests of the launcher screen: the start page and its navigation bar styling, the
 * more and close buttons, and the way the start page's WebView follows the activity lifecycle and
 * is replaced by the home button. The tests find the views through R ids and read their shadows.
 */
package com.lt.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import app.navigation.NavigationBar;
import cn.hk288.edu.R;
import com.lt.app.AppUtils;
import config.PageConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the drawable resource id an ImageView's picture was created from, which lets the
     * tests check the dark and light icon variants.
     */
    private static int icon(ActivityBase a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensStartPageUnderStyledBar() {
        ActivityBase a = Launch.start().get();
        TextView title = a.findViewById(R.id.mp_title);
        int bar = ((ColorDrawable) a.findViewById(R.id.present_navigation_bar).getBackground()).getColor();
        String url = Launch.startPage(a).getUrl();
        // Prints the bar's state to the test output before the asserts, which helps when one of
        // them fails.
        System.out.printf("title=%s bar=#%08X home=%s more=%s close=%s page=%s%n", title.getText(), bar,
                a.findViewById(R.id.mp_action_left).isShown(), a.findViewById(R.id.mp_more).isShown(),
                a.findViewById(R.id.mp_close).isShown(), url);
        assertEquals("首页", title.getText().toString());
        // With the default config the title is opaque black on an opaque white bar, so the dark
        // icons and the light-status-bar flag are both expected.
        assertEquals(0xFF000000, title.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, bar);
        assertEquals(R.drawable.ic_mp_home_dark, icon(a, R.id.mp_home));
        assertEquals(R.drawable.ic_mp_close_dark, icon(a, R.id.mp_close));
        assertTrue((a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // The start page is about:blank here, which the more-button test also expects to be
        // shared.
        assertEquals("about:blank", url);
    }

    @Test
    public void barStyledFromOtherConfig() {
        ActivityBase a = Launch.start().get();
        // JsonUtil parses this JSON5-style text, with unquoted keys and single quotes, straight
        // into a PageConfig.
        PageConfig c = JsonUtil.fromJson("{statusBarTranslucent:true,navigationBar:{title:'T',backgroundColor:'#112233',"
                + "lightFontColor:true,hiddenTitle:true,hiddenHomeButton:true}}", PageConfig.class);
        new NavigationBar(a).applyStyle(c);
        assertEquals(View.GONE, a.findViewById(R.id.mp_title).getVisibility());
        // lightFontColor turns the title white and switches the more icon to its light variant,
        // and it also clears the light-status-bar flag.
        assertEquals(0xFFFFFFFF, ((TextView) a.findViewById(R.id.mp_title)).getCurrentTextColor());
        // The status bar takes the bar colour with full alpha added, so #112233 becomes
        // 0xFF112233.
        assertEquals(0xFF112233, a.getWindow().getStatusBarColor());
        assertEquals(View.GONE, a.findViewById(R.id.mp_action_left).getVisibility());
        assertEquals(R.drawable.ic_mp_more_light, icon(a, R.id.mp_more));
        assertEquals(0, a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // With a translucent status bar, both action groups are pushed down by exactly the status
        // bar height, which must be positive to prove anything.
        int h = AppUtils.getStatusBarHeight(a);
        assertTrue(h > 0);
        assertEquals(h, ((ViewGroup.MarginLayoutParams) a.findViewById(R.id.mp_action_left).getLayoutParams()).topMargin);
        assertEquals(h, ((ViewGroup.MarginLayoutParams) a.findViewById(R.id.mp_action_right).getLayoutParams()).topMargin);
    }

    @Test
    public void moreSharesPageUrlAndCloseFinishes() {
        ActivityBase a = Launch.start().get();
        a.findViewById(R.id.mp_more).performClick();
        // The more button starts a chooser, not a direct send, and the text to share is inside the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("about:blank", send.getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.mp_close).performClick();
        // Close finishes the activity instead of going back in the page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void startPageFollowsLifecycleAndHomeReplacesIt() {
        ActivityController<ActivityBase> c = Launch.start();
        ActivityBase a = c.get();
        WebView first = Launch.startPage(a);
        ShadowWebView s = shadowOf(first);
        // Pause and resume of the activity reach the WebView's onPause and onResume.
        c.pause();
        assertTrue(s.wasOnPauseCalled());
        c.resume();
        assertTrue(s.wasOnResumeCalled());
        c.configurationChange(new Configuration(a.getResources().getConfiguration()));
        // After a configuration change, home destroys the current page and adds a new WebView in
        // its place.
        a.findViewById(R.id.mp_home).performClick();
        assertTrue(s.wasDestroyCalled());
        WebView second = Launch.startPage(a);
        assertNotSame(first, second);
        // The container holds only the new page, so the old one was removed and not just hidden.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.page_container)).getChildCount());
        // Destroying the activity also destroys the page that replaced the first one.
        c.pause().stop().destroy();
        assertTrue(shadowOf(second).wasDestroyCalled());
    }
}
