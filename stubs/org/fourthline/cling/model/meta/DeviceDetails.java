/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): device details. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /** The friendly name. */
    public String getFriendlyName() {
        return friendlyName;
    }
}
