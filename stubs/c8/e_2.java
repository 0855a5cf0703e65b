/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the AVTransport action Seek, to a relative time target (H:MM:SS). Only the members DlnaController calls, and what makes them work.
 */
package c8;

public abstract class e_2 extends h7.a_2 {
    protected e_2(s7.n_2 service, String relativeTimeTarget) {
        super(service, "Seek", "Unit", "REL_TIME", "Target", relativeTimeTarget);
    }
}
