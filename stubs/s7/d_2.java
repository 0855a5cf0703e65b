/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a device identity. Only the members DlnaController calls, and what makes them work.
 */
package s7;

public class d_2 {
    private final u_2 udn;

    public d_2(u_2 udn) {
        this.udn = udn;
    }

    /** Its unique device name. */
    public u_2 ʼ() {
        return udn;
    }
}
