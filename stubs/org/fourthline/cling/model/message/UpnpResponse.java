/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): a UPnP response's status. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.model.message;

public class UpnpResponse {
    private final int statusCode;
    private final String statusMessage;

    public UpnpResponse(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public String toString() {
        return "(UpnpResponse) " + statusCode + " " + statusMessage;
    }
}
