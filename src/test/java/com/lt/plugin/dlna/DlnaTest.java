/*
 * Robolectric tests of the dlna plugin against a renderer on the UPnP control point's network.
 * Each test binds the UPnP service first, then calls plugin methods through the start page and
 * reads the recorded answers. The tests cover device search and the device list, casting with
 * DIDL-Lite metadata, transport control and the error answers.
 */
package com.lt.plugin.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.Launch;
import com.lt.plugin.RecordingWebView;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import renderer.MediaRenderer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class DlnaTest {
    /**
     * The launched activity, the bound UPnP binder and the live list of answers are set for each
     * test by start.
     */
    private ActivityBase a;
    private AndroidUpnpServiceImpl.Binder upnp;
    private List<JSONArray> answers;

    /** The host's part: binding the UPnP service hands over its binder. */
    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created by hand and its binder handed to the shadow application, so any
        // bindService for AndroidUpnpServiceImpl gets this binder.
        upnp = (AndroidUpnpServiceImpl.Binder) Robolectric.buildService(AndroidUpnpServiceImpl.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AndroidUpnpServiceImpl.class),
                new ComponentName(app, AndroidUpnpServiceImpl.class), upnp);
        // The launch comes after the binding is registered, so the plugin can bind the service as
        // soon as it asks.
        a = Launch.start().get();
        answers = RecordingWebView.answers(a);
    }

    private String call(String method, String args) throws Exception {
        Launch.send(a, "dlna", method, args);
        // Shortens the last answer to "code:data", so a success with empty data reads "0:".
        return answers.get(answers.size() - 1).getInt(1) + ":" + answers.get(answers.size() - 1).getString(2);
    }

    /** Searches and returns the renderer's uid. */
    private String search() throws Exception {
        Launch.send(a, "dlna", "search", "{}");
        // The search answer's data is a JSON array text of devices, and the test uses only the
        // first device.
        return new JSONArray(answers.get(answers.size() - 1).getString(2)).getJSONObject(0).getString("uid");
    }

    private JSONObject info(String method, String uid) throws Exception {
        // The method must end in an empty success answer, with its data sent in the answer just
        // before it, which is why index size-2 is read.
        assertEquals("0:", call(method, "{uid:'" + uid + "'}"));
        // That earlier answer's data is JSON text, such as the media or position info.
        return new JSONObject(answers.get(answers.size() - 2).getString(2));
    }

    @Test
    public void searchSendsDeviceListOnEveryChange() throws Exception {
        // Before any search the device list is an empty array.
        assertEquals("0:[]", call("devices", "{}"));
        String uid = search();
        JSONArray found = answers.get(answers.size() - 1);
        // The search answer keeps its callback alive (keepAlive true), so the same callback keeps
        // getting later list changes.
        assertTrue(found.getBoolean(3));
        JSONObject device = new JSONArray(found.getString(2)).getJSONObject(0);
        assertEquals("Stand-in Renderer", device.getString("name"));
        // The device link is its description URL, which ends in the uid followed by
        // /description.xml.
        assertTrue(device.getString("link").endsWith(uid + "/description.xml"));
        assertEquals("0:" + found.getString(2), call("devices", "{}"));
        // When the renderer leaves the network, a new answer on the same callback "c" carries an
        // empty list.
        upnp.getControlPoint().leave(upnp.getControlPoint().network.get(0));
        assertEquals("[\"c\",0,\"[]\",true]", answers.get(answers.size() - 1).toString());
    }

    @Test
    public void castsEachResourceWithItsDidlClass() throws Exception {
        String uid = search();
        // Pairs of a plugin method and the DIDL upnp:class item type it must send, such as
        // audioResource to audioItem.
        String[][] kinds = {{"videoResource", "videoItem"}, {"audioResource", "audioItem"}, {"imageResource", "imageItem"}};
        for (String[] kind : kinds) {
            assertEquals("0:", call(kind[0], "{uid:'" + uid + "',url:'http://media.example/a',title:'T',creator:'C'}"));
            JSONObject media = info("mediaInfo", uid);
            // The media info read back from the renderer has the URI that was cast, with the
            // DIDL-Lite text as its metadata.
            assertEquals("http://media.example/a", media.getString("currentURI"));
            String didl = media.getString("currentURIMetaData");
            assertTrue(didl, didl.contains("<upnp:class>object.item." + kind[1] + "</upnp:class>"));
        }
    }

    @Test
    public void didlLiteSentWithItemTitleArtistAndResource() throws Exception {
        String uid = search();
        call("videoResource", "{uid:'" + uid + "',url:'http://media.example/v.mp4',title:'Title'}");
        String didl = info("mediaInfo", uid).getString("currentURIMetaData");
        // Without a creator the artist element stays empty, the date is a local timestamp to the
        // second, and the resource allows any http-get protocol.
        assertTrue(didl, didl.matches("<\\?xml version='1.0' standalone='yes' \\?>"
                + "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" "
                + "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">"
                + "<item id=\"id\" parentID=\"0\" restricted=\"1\"><dc:title>Title</dc:title><upnp:artist></upnp:artist>"
                + "<upnp:class>object.item.videoItem</upnp:class><dc:date>\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d</dc:date>"
                + "<res protocolInfo=\"http-get:\\*:\\*/\\*:\\*\">http://media.example/v.mp4</res></item></DIDL-Lite>"));
    }

    @Test
    public void playPauseSeekStopAndPositionInfo() throws Exception {
        String uid = search();
        // The first device on the control point's network is the renderer itself, so the test can
        // read its transport state directly.
        MediaRenderer renderer = (MediaRenderer) upnp.getControlPoint().network.get(0);
        String dev = "{uid:'" + uid + "'}";
        // A resource is cast first, because play fails with 701 when nothing is set.
        call("videoResource", "{uid:'" + uid + "',url:'http://media.example/v.mp4'}");
        assertEquals("0:", call("play", dev));
        assertEquals("PLAYING", renderer.getTransportState());
        assertEquals("0:", call("pause", dev));
        assertEquals("PAUSED_PLAYBACK", renderer.getTransportState());
        // relativeTimeTarget is given in H:MM:SS, and position info reads it back unchanged as
        // relTime.
        assertEquals("0:", call("seek", "{uid:'" + uid + "',relativeTimeTarget:'0:01:30'}"));
        JSONObject position = info("positionInfo", uid);
        assertEquals("0:01:30", position.getString("relTime"));
        assertEquals("http://media.example/v.mp4", position.getString("trackURI"));
        assertEquals("0:", call("stop", dev));
        assertEquals("STOPPED", renderer.getTransportState());
    }

    @Test
    public void actionFailuresReportedAndUnknownUidNotFound() throws Exception {
        String uid = search();
        // A failed action answers code 1, and its data names the action and its arguments, the
        // HTTP response and the UPnP error text with its code.
        assertEquals("1:action:(ActionInvocation) Play {InstanceID=0, Speed=1}, response:(UpnpResponse) 500 Internal Server Error, "
                + "message:Transition not available (701)", call("play", "{uid:'" + uid + "'}"));
        // A bare number of seconds is not accepted as a seek target, and the renderer answers 711.
        assertTrue(call("seek", "{uid:'" + uid + "',relativeTimeTarget:'90'}").endsWith("message:Illegal seek target (711)"));
        // An unknown uid fails before any action, with code 1 and a message that ends in that uid.
        assertEquals("1:未找到设备：nope", call("pause", "{uid:'nope'}"));
    }
}
