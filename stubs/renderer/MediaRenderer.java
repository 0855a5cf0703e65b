/*
 * Stand-in for a DLNA media renderer on the network (a device: there is none here). It plays
 * nothing: its AVTransport service keeps the URI and metadata it is given, the transport state
 * and the position, and answers the actions that DlnaController sends.
 */
package renderer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDeviceIdentity;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;

public class MediaRenderer extends Device {
    private String uri;
    private String metadata;
    private String transportState = "NO_MEDIA_PRESENT";
    private String position = "0:00:00";

    public MediaRenderer() {
        this(UUID.randomUUID().toString());
    }

    private MediaRenderer(String uuid) {
        super(new RemoteDeviceIdentity(new UDN(uuid), url("http://localhost:49152/" + uuid + "/description.xml")),
                new DeviceDetails("Stand-in Renderer"));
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
    public Service findService(ServiceType type) {
        return new UDAServiceType("AVTransport").equals(type) ? new Service(type, this) : null;
    }

    public String getTransportState() {
        return transportState;
    }

    /** Carries out an AVTransport action; returns its output, if it has one. */
    public Object invoke(ActionInvocation invocation) throws UpnpError {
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
                return new MediaInfo(uri, metadata);
            case "GetPositionInfo":
                return new PositionInfo(uri, metadata, position);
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
