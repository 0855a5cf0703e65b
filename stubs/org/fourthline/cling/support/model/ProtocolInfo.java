/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): protocol info: protocol, network, content format and additional info. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.support.model;

public class ProtocolInfo {
    private final String protocol;
    private final String network;
    private final String contentFormat;
    private final String additionalInfo;

    public ProtocolInfo(String protocol, String network, String contentFormat, String additionalInfo) {
        this.protocol = protocol;
        this.network = network;
        this.contentFormat = contentFormat;
        this.additionalInfo = additionalInfo;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getNetwork() {
        return network;
    }

    public String getContentFormat() {
        return contentFormat;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }
}
