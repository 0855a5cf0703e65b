/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): device details. Only the members DlnaController calls, and what makes them work.
 */
package s7;

public class e_2 {
    private final String friendlyName;

    public e_2(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /** The friendly name. */
    public String ʾ() {
        return friendlyName;
    }
}
