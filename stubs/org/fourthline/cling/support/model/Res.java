/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): a DIDL-Lite resource: protocol info, resolution, duration and URI. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

public class Res {
    private final ProtocolInfo protocolInfo;
    private final String value;

    /** An HTTP resource of that mime type; its size is not kept. */
    public Res(MimeType mimeType, Long size, String value) {
        this.protocolInfo = new ProtocolInfo("http-get", "*", mimeType.toString(), "*");
        this.value = value;
    }

    /** Its protocol info. */
    public ProtocolInfo getProtocolInfo() {
        return protocolInfo;
    }

    /** Its resolution, or null when unknown. */
    public String getResolution() {
        return null;
    }

    /** Its duration, or null when unknown. */
    public String getDuration() {
        return null;
    }

    /** Its URI. */
    public String getValue() {
        return value;
    }
}
