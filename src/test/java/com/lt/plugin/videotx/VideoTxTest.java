/*
 * Robolectric tests for the videotx plugin: licence gating of page calls, the embedded XPlayer's
 * broadcasts, events, full-screen switching and removal, and the single and list player screens,
 * which are built from their ym_data JSON. Helper methods run the main looper, build the progress
 * bundles that event 2005 reads, and start screens the way the system would.
 */
package com.lt.plugin.videotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.Launch;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.hk288.edu.R;
import videomodel.PlayModel;
import videores.Ids;

@RunWith(RobolectricTestRunner.class)
public class VideoTxTest {
    private static void idle() {
        // Runs the main looper's queued work, such as broadcast delivery and fragment
        // transactions, before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The bundle is read in milliseconds and reported in whole seconds: 60000 ms of duration
     * becomes duration 60.
     */
    private static Bundle progress(int ms) {
        Bundle b = new Bundle();
        b.putInt("EVT_PLAY_PROGRESS_MS", ms);
        b.putInt("EVT_PLAY_DURATION_MS", 60000);
        return b;
    }

    private static <T extends PlayerBaseActivity> T screen(Class<T> type, String data, boolean list) {
        // ym_data carries the JSON, and ym_list tells the screen it is a playlist.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("ym_data", data).putExtra("ym_list", list);
        ActivityController<T> c = Robolectric.buildActivity(type, intent).create();
        // As on a device, an activity finished in onCreate goes no further.
        return c.get().isFinishing() ? c.get() : c.start().postCreate(null).resume().visible().get();
    }

    /** An embedded player added to the activity as addPlayer does, behind the licence check. */
    private static XPlayer embedded(ActivityBase a) {
        XPlayer p = new XPlayer(a);
        // The width -1 is MATCH_PARENT, with a height of 300 at position 0,0 in the AbsoluteLayout
        // page container.
        a.addView(p, new AbsoluteLayout.LayoutParams(-1, 300, 0, 0));
        return p;
    }

    @Test
    public void pageCallsEndInLicenceAnswer() {
        ActivityBase a = Launch.start().get();
        ViewGroup container = a.findViewById(R.id.page_container);
        // Without licence settings in the resources, addPlayer stops at the licence check with a
        // toast and adds no view beside the start page.
        Launch.send(a, "videotx", "addPlayer", "{top:10,height:200,e:true}");
        assertEquals("缺少 Licence 配置", ShadowToast.getTextOfLatestToast());
        assertEquals(1, container.getChildCount());
        int toasts = ShadowToast.shownToastCount();
        // play and playList are refused in the same way: neither starts a player screen, and each
        // shows one more toast.
        Launch.send(a, "videotx", "play", "{url:'http://v.example/a.mp4'}");
        Launch.send(a, "videotx", "playList", "{items:[{url:'http://v.example/a.mp4'}]}");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }

    /** The launcher as built from a copy of strings.xml with the licence settings filled in. */
    public static class LicensedActivity extends ActivityBase {
        /**
         * Built once on first use, because getResources is called many times and should keep
         * returning the same instance.
         */
        private Resources filled;

        @Override
        public Resources getResources() {
            Resources r = super.getResources();
            if (filled == null) {
                filled = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Only the two licence strings are replaced, and every other id is read
                        // from the real resources.
                        return id == R.string.video_licence_url ? "https://licence.invalid/try/v_cube.license"
                                : id == R.string.video_licence_key ? "try-key-0000" : r.getString(id);
                    }
                };
            }
            return filled;
        }
    }

    @Test
    public void refusedLicenceStopsTheCallThatAskedForIt() {
        ActivityBase a = Robolectric.buildActivity(LicensedActivity.class).setup().get();
        ViewGroup container = a.findViewById(R.id.page_container);
        // With settings present the licence check runs, and here it fails, so the toast shows the
        // failure code and message.
        Launch.send(a, "videotx", "addPlayer", "{top:24,left:8,width:320,height:180,e:true}");
        assertEquals("Licence -1: licence server unavailable", ShadowToast.getTextOfLatestToast());
        // The refused call neither adds the player nor answers the page, so last stays null.
        assertEquals(1, container.getChildCount());
        assertNull(Launch.last(a));
    }

    @Test
    public void embeddedPlayerPlaysBroadcastsSendsEventsAndIsRemoved() {
        ActivityBase a = Launch.start().get();
        ViewGroup container = a.findViewById(R.id.page_container);
        XPlayer p = embedded(a);
        // The id must match v_player_id in the broadcasts, because each player reacts only to
        // broadcasts sent with its own id.
        p.setId(7);
        List<String> events = new ArrayList<>();
        p.setCallback((code, data, keepAlive) -> events.add(code + data + keepAlive));
        Intent play = new Intent("v_action_tx_player").putExtra("v_player_id", 7).putExtra("v_action", 1);
        // This broadcast is for player 8, so player 7 ignores it even though its resource has a
        // URL.
        a.sendBroadcast(new Intent(play).putExtra("v_player_id", 8).putExtra("v_resource", "{url:'http://v.example/x'}"));
        // A resource without url is rejected with the no-URL toast, so the model stays null after
        // both broadcasts.
        a.sendBroadcast(new Intent(play).putExtra("v_resource", "{loop:true}"));
        idle();
        assertNull(p.getModel());
        assertEquals("缺少视频地址 url", ShadowToast.getTextOfLatestToast());
        // A valid resource is played, and its url becomes the model's URL.
        a.sendBroadcast(new Intent(play).putExtra("v_resource", "{url:'http://v.example/a.mp4',loop:true}"));
        idle();
        assertEquals("http://v.example/a.mp4", p.getModel().url);
        p.onPlayEvent(2013, new Bundle());
        p.onPlayEvent(2005, progress(4100));
        p.onPlayEvent(2005, progress(4900));
        p.onPlayEvent(2005, progress(5000));
        p.onPlayEvent(2006, new Bundle());
        // The five events give six callbacks, all with keepAlive true and the player id as p. The
        // three progress readings give only two progress events, at seconds 4 and 5, so a reading
        // in a second already reported is not sent again.
        assertEquals(List.of("0{\"p\":7,\"e\":11}true", "0{\"p\":7,\"e\":10}true",
                "0{\"p\":7,\"d\":{\"duration\":60,\"progress\":4},\"e\":12}true",
                "0{\"p\":7,\"d\":{\"duration\":60,\"progress\":5},\"e\":12}true",
                "0{\"p\":7,\"e\":11}true", "0{\"p\":7,\"e\":13}true"), events);
        a.removeView(7);
        // removeView(7) takes the player out of the container and unregisters its broadcast
        // receiver.
        assertEquals(-1, container.indexOfChild(p));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.intentFilter.hasAction("v_action_tx_player")));
    }

    @Test
    public void embeddedPlayerSwitchesFullScreenInDialogAndBack() {
        ActivityBase a = Launch.start().get();
        ViewGroup container = a.findViewById(R.id.page_container);
        XPlayer p = embedded(a);
        p.playWithModel(new PlayModel());
        // Full screen moves the player out of the container into a dialog fragment tagged
        // v_fullscreen, turns the screen to landscape and hides ID_FIRST.
        p.switchPlayMode(PlayerMode.FULLSCREEN);
        idle();
        assertTrue(a.getPluginFragmentManager().findFragmentByTag("v_fullscreen") instanceof XPlayer.FullscreenDialog);
        assertFalse(p.getParent() == container);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(View.GONE, p.findViewById(Ids.ID_FIRST).getVisibility());
        // Window mode puts the player back in the same container and sets the orientation to
        // portrait.
        p.switchPlayMode(PlayerMode.WINDOW);
        idle();
        assertSame(container, p.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertEquals(View.GONE, p.findViewById(Ids.ID_MORE).getVisibility());
        PlayModel keep = new PlayModel();
        // keepOrientation leaves the portrait orientation unchanged in full screen.
        keep.keepOrientation = true;
        p.playWithModel(keep);
        p.switchPlayMode(PlayerMode.FULLSCREEN);
        idle();
        assertFalse(p.getParent() == container);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        XPlayer.FullscreenDialog d = (XPlayer.FullscreenDialog) a.getPluginFragmentManager().findFragmentByTag("v_fullscreen");
        // Back in the dialog returns the player to window mode, and full screen can then be
        // entered again.
        d.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertSame(container, p.getParent());
        p.switchPlayMode(PlayerMode.FULLSCREEN);
        idle();
        assertFalse(p.getParent() == container);
    }

    @Test
    public void singleScreenPlaysFullScreenAndClosesFromWindow() {
        PlayerSingleActivity s = screen(PlayerSingleActivity.class, "{url:'http://v.example/a.mp4',title:'T'}", false);
        // The single screen plays the item at once, in a full-screen landscape window with
        // ID_FIRST hidden.
        assertEquals("http://v.example/a.mp4", s.playerView.getModel().url);
        assertTrue((s.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, s.getRequestedOrientation());
        assertEquals(View.GONE, s.playerView.findViewById(Ids.ID_FIRST).getVisibility());
        // The back control closes the whole screen, because the screen has no window mode to
        // return to.
        s.playerView.findViewById(Ids.ID_BACK).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void screensWithMissingDataCloseWithMessage() {
        // Each screen checks its data in onCreate and finishes with the parser's message, so
        // screen returns right after create.
        assertTrue(screen(PlayerSingleActivity.class, "{title:'T'}", false).isFinishing());
        assertEquals("缺少视频地址 url", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(PlayerListActivity.class, "{title:'L',items:[]}", true).isFinishing());
        assertEquals("播放列表为空", ShadowToast.getTextOfLatestToast());
        // With no ym_data at all, the toast shows a separate fixed message.
        assertTrue(screen(PlayerSingleActivity.class, null, false).isFinishing());
        assertEquals("missing params", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listScreenHighlightsPlayingItemAndPlaysNextOnEnd() {
        String items = "items:[{url:'http://v.example/0',title:'第一课'},{url:'http://v.example/1',title:'第二课',desc:'d'}]";
        // loop:true makes the list wrap around from the last item back to the first.
        PlayerListActivity l = screen(PlayerListActivity.class, "{title:'课程',loop:true," + items + "}", true);
        idle();
        assertEquals("课程", ((TextView) l.findViewById(R.id.video_title)).getText().toString());
        RecyclerView list = l.findViewById(R.id.video_list);
        TextView first = list.getChildAt(0).findViewById(R.id.video_item_title);
        assertEquals("第一课", first.getText().toString());
        assertEquals("第二课", ((TextView) list.getChildAt(1).findViewById(R.id.video_item_title)).getText().toString());
        // The playing row's title uses the selected colour, and the other rows keep the normal
        // colour.
        assertEquals(l.getColor(R.color.video_item_selected), first.getCurrentTextColor());
        // Event 2006 ends the current item and starts the next one, moving the highlight to its
        // row.
        l.playerView.onPlayEvent(2006, new Bundle());
        idle();
        assertEquals("http://v.example/1", l.playerView.getModel().url);
        assertEquals(l.getColor(R.color.video_item_normal), ((TextView) list.getChildAt(0).findViewById(R.id.video_item_title)).getCurrentTextColor());
        // After the last item, the loop goes back to item 0.
        l.playerView.onPlayEvent(2006, new Bundle());
        assertEquals("http://v.example/0", l.playerView.getModel().url);
        // playDefaultIndex 1 starts on the last item, and without loop the end event leaves that
        // item playing.
        PlayerListActivity once = screen(PlayerListActivity.class, "{playDefaultIndex:1," + items + "}", true);
        once.playerView.onPlayEvent(2006, new Bundle());
        assertEquals("http://v.example/1", once.playerView.getModel().url);
    }
}
