/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a unique device name. Only the members DlnaController calls, and what makes them work.
 */
package s7;

public class u_2 {
    private final String identifier;

    public u_2(String identifier) {
        this.identifier = identifier;
    }

    /** The identifier text. */
    public String ʻ() {
        return identifier;
    }
}
