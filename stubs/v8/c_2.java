/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a mime type. Only the members DlnaController calls, and what makes them work.
 */
package v8;

public class c_2 {
    private final String type;
    private final String subtype;

    public c_2(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}
