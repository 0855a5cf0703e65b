/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): the control point. Its network is one stand-in MediaRenderer; a search announces it to the registry, and actions run on the device at once. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.controlpoint;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;

import renderer.MediaRenderer;

public class ControlPoint {
    private final Registry registry;
    /** The devices that answer a search. */
    public final List<Device> network = new ArrayList<>();

    public ControlPoint(Registry registry) {
        this.registry = registry;
        network.add(new MediaRenderer());
    }

    /** Searches for devices; mxSeconds is the longest answer delay the devices may take. */
    public void search(int mxSeconds) {
        for (Device device : new ArrayList<>(network)) {
            registry.addDevice(device);
        }
    }

    /** Executes an action on its device. */
    public void execute(ActionCallback callback) {
        callback.run();
    }

    /** The device leaves the network (its byebye), and the registry drops it. */
    public void leave(Device device) {
        network.remove(device);
        registry.removeDevice(device);
    }
}
