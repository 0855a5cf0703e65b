/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a DIDL-Lite object class. Only the members DlnaController calls, and what makes them work.
 */
package f8;

public class d_2 {
    private final String value;

    public d_2(String value) {
        this.value = value;
    }

    /** The class text, e.g. object.item.videoItem. */
    public String ʻ() {
        return value;
    }
}
