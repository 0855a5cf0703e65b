/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the UPnP service that AndroidUpnpServiceImpl binds: its registry and its control point. Only the members DlnaController calls, and what makes them work.
 */
package h7;

public interface c_2 {
    /** The registry of the devices found. */
    a8.c_2 ʾ();

    /** The control point that searches and executes actions. */
    b_2 ʽ();
}
