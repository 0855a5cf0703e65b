/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): the registry: the devices found, and the listeners told when one is added or removed. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.meta.Device;

public class Registry {
    private final List<DefaultRegistryListener> listeners = new ArrayList<>();
    private final List<Device> devices = new ArrayList<>();

    /** Adds a listener. */
    public void addListener(DefaultRegistryListener listener) {
        listeners.add(listener);
    }

    /** Removes a listener. */
    public void removeListener(DefaultRegistryListener listener) {
        listeners.remove(listener);
    }

    /** A device answered; listeners hear of it only the first time. */
    public void addDevice(Device device) {
        if (!devices.contains(device)) {
            devices.add(device);
            for (DefaultRegistryListener listener : new ArrayList<>(listeners)) {
                listener.deviceAdded(this, device);
            }
        }
    }

    public void removeDevice(Device device) {
        if (devices.remove(device)) {
            for (DefaultRegistryListener listener : new ArrayList<>(listeners)) {
                listener.deviceRemoved(this, device);
            }
        }
    }
}
