/*
 * Stand-in for a DLNA media renderer on the network (a device: there is none here). It plays
 * nothing: its AVTransport service keeps the URI and metadata it is given, the transport state
 * and the position, and answers the actions that DlnaController sends.
 */
package s7;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class MediaRenderer extends c_2 {
    private String uri;
    private String metadata;
    private String transportState = "NO_MEDIA_PRESENT";
    private String position = "0:00:00";

    public MediaRenderer() {
        this(UUID.randomUUID().toString());
    }

    private MediaRenderer(String uuid) {
        super(new l_2(new u_2(uuid), url("http://localhost:49152/" + uuid + "/description.xml")),
                new e_2("Stand-in Renderer"));
    }

    private static URL url(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Its AVTransport service. */
    @Override
    public n_2 ˋ(w7.w_2 type) {
        return new w7.c0_2("AVTransport").equals(type) ? new n_2(type, this) : null;
    }

    public String getTransportState() {
        return transportState;
    }

    /** Carries out an AVTransport action; returns its output, if it has one. */
    public Object invoke(l7.c_2 invocation) throws UpnpError {
        switch (invocation.action) {
            case "SetAVTransportURI":
                uri = invocation.input("CurrentURI");
                metadata = invocation.input("CurrentURIMetaData");
                transportState = "STOPPED";
                position = "0:00:00";
                return null;
            case "Play":
                if (uri == null) {
                    throw new UpnpError(701, "Transition not available");
                }
                transportState = "PLAYING";
                return null;
            case "Pause":
                transportState = "PAUSED_PLAYBACK";
                return null;
            case "Stop":
                transportState = "STOPPED";
                position = "0:00:00";
                return null;
            case "Seek":
                String target = invocation.input("Target");
                if (target == null || !target.matches("\\d+:[0-5]\\d:[0-5]\\d")) {
                    throw new UpnpError(711, "Illegal seek target");
                }
                position = target;
                return null;
            case "GetMediaInfo":
                return new f8.b_2(uri, metadata);
            case "GetPositionInfo":
                return new f8.c_2(uri, metadata, position);
            default:
                throw new UpnpError(401, "Invalid Action");
        }
    }

    /** A UPnP error answer: its message holds the description and the code. */
    public static class UpnpError extends Exception {
        UpnpError(int code, String description) {
            super(description + " (" + code + ")");
        }
    }
}
