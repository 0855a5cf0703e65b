/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): a registry listener. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

public class DefaultRegistryListener {
    /** A device was added. */
    public void deviceAdded(Registry registry, Device device) {
    }

    /** A device was removed. */
    public void deviceRemoved(Registry registry, Device device) {
    }
}
