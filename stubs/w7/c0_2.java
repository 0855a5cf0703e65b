/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a UPnP-standard service type, built from its name. Only the members DlnaController calls, and what makes them work.
 */
package w7;

public class c0_2 extends w_2 {
    public c0_2(String type) {
        super("schemas-upnp-org", type, 1);
    }
}
