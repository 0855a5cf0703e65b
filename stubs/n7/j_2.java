/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a UPnP response's status. Only the members DlnaController calls, and what makes them work.
 */
package n7;

public class j_2 {
    private final int statusCode;
    private final String statusMessage;

    public j_2(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public String toString() {
        return "(UpnpResponse) " + statusCode + " " + statusMessage;
    }
}
