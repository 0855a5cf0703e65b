/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a service of a device, of one type, whose actions its renderer carries out. Only the members DlnaController calls, and what makes them work.
 */
package s7;

public class n_2 {
    public final w7.w_2 type;
    public final MediaRenderer renderer;

    public n_2(w7.w_2 type, MediaRenderer renderer) {
        this.type = type;
        this.renderer = renderer;
    }
}
