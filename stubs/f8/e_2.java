/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): protocol info: protocol, network, content format and additional info. Only the members DlnaController calls, and what makes them work.
 */
package f8;

public class e_2 {
    private final String protocol;
    private final String network;
    private final String contentFormat;
    private final String additionalInfo;

    public e_2(String protocol, String network, String contentFormat, String additionalInfo) {
        this.protocol = protocol;
        this.network = network;
        this.contentFormat = contentFormat;
        this.additionalInfo = additionalInfo;
    }

    public String ʾ() {
        return protocol;
    }

    public String ʽ() {
        return network;
    }

    public String ʼ() {
        return contentFormat;
    }

    public String ʻ() {
        return additionalInfo;
    }
}
