/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): the identity of a device found on the network, with its descriptor URL. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.model.meta;

import java.net.URL;

import org.fourthline.cling.model.types.UDN;

public class RemoteDeviceIdentity extends DeviceIdentity {
    private final URL descriptorURL;

    public RemoteDeviceIdentity(UDN udn, URL descriptorURL) {
        super(udn);
        this.descriptorURL = descriptorURL;
    }

    /** The descriptor URL. */
    public URL getDescriptorURL() {
        return descriptorURL;
    }
}
