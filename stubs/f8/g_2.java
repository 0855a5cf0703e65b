/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a DIDL-Lite resource: protocol info, resolution, duration and URI. Only the members DlnaController calls, and what makes them work.
 */
package f8;

public class g_2 {
    private final e_2 protocolInfo;
    private final String value;

    /** An HTTP resource of that mime type; its size is not kept. */
    public g_2(v8.c_2 mimeType, Long size, String value) {
        this.protocolInfo = new e_2("http-get", "*", mimeType.toString(), "*");
        this.value = value;
    }

    /** Its protocol info. */
    public e_2 ʼ() {
        return protocolInfo;
    }

    /** Its resolution, or null when unknown. */
    public String ʽ() {
        return null;
    }

    /** Its duration, or null when unknown. */
    public String ʻ() {
        return null;
    }

    /** Its URI. */
    public String ʾ() {
        return value;
    }
}
