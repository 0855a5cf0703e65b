/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the AVTransport action Play. Only the members DlnaController calls, and what makes them work.
 */
package c8;

public abstract class d_2 extends h7.a_2 {
    protected d_2(s7.n_2 service) {
        super(service, "Play", "Speed", "1");
    }
}
