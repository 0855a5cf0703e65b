/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a device: its identity, its details and its services. Only the members DlnaController calls, and what makes them work.
 */
package s7;

public class c_2 {
    private final d_2 identity;
    private final e_2 details;

    public c_2(d_2 identity, e_2 details) {
        this.identity = identity;
        this.details = details;
    }

    /** Its identity. */
    public d_2 ᐧ() {
        return identity;
    }

    /** Its details. */
    public e_2 ˑ() {
        return details;
    }

    /** Its service of that type, or null: a device without services has none. */
    public n_2 ˋ(w7.w_2 type) {
        return null;
    }
}
