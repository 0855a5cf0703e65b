/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a registry listener. Only the members DlnaController calls, and what makes them work.
 */
package a8;

public class a_2 {
    /** A device was added. */
    public void ˊ(c_2 registry, s7.c_2 device) {
    }

    /** A device was removed. */
    public void ˋ(c_2 registry, s7.c_2 device) {
    }
}
