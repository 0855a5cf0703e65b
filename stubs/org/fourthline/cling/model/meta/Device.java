/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): a device: its identity, its details and its services. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public class Device {
    private final DeviceIdentity identity;
    private final DeviceDetails details;

    public Device(DeviceIdentity identity, DeviceDetails details) {
        this.identity = identity;
        this.details = details;
    }

    /** Its identity. */
    public DeviceIdentity getIdentity() {
        return identity;
    }

    /** Its details. */
    public DeviceDetails getDetails() {
        return details;
    }

    /** Its service of that type, or null: a device without services has none. */
    public Service findService(ServiceType type) {
        return null;
    }
}
