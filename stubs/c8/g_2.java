/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the AVTransport action Stop. Only the members DlnaController calls, and what makes them work.
 */
package c8;

public abstract class g_2 extends h7.a_2 {
    protected g_2(s7.n_2 service) {
        super(service, "Stop");
    }
}
