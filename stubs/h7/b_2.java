/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the control point. Its network is one stand-in MediaRenderer; a search announces it to the registry, and actions run on the device at once. Only the members DlnaController calls, and what makes them work.
 */
package h7;

import java.util.ArrayList;
import java.util.List;

import s7.MediaRenderer;

public class b_2 {
    private final a8.c_2 registry;
    /** The devices that answer a search. */
    public final List<s7.c_2> network = new ArrayList<>();

    public b_2(a8.c_2 registry) {
        this.registry = registry;
        network.add(new MediaRenderer());
    }

    /** Searches for devices; mx is the longest answer delay in seconds the devices may take. */
    public void ʼ(int mx) {
        for (s7.c_2 device : new ArrayList<>(network)) {
            registry.add(device);
        }
    }

    /** Executes an action on its device. */
    public void ʽ(a_2 callback) {
        callback.run();
    }

    /** The device leaves the network (its byebye), and the registry drops it. */
    public void leave(s7.c_2 device) {
        network.remove(device);
        registry.remove(device);
    }
}
