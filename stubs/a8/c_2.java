/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the registry: the devices found, and the listeners told when one is added or removed. Only the members DlnaController calls, and what makes them work.
 */
package a8;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private final List<a_2> listeners = new ArrayList<>();
    private final List<s7.c_2> devices = new ArrayList<>();

    /** Adds a listener. */
    public void י(a_2 listener) {
        listeners.add(listener);
    }

    /** Removes a listener. */
    public void ˊ(a_2 listener) {
        listeners.remove(listener);
    }

    /** A device answered; listeners hear of it only the first time. */
    public void add(s7.c_2 device) {
        if (!devices.contains(device)) {
            devices.add(device);
            for (a_2 listener : new ArrayList<>(listeners)) {
                listener.ˊ(this, device);
            }
        }
    }

    public void remove(s7.c_2 device) {
        if (devices.remove(device)) {
            for (a_2 listener : new ArrayList<>(listeners)) {
                listener.ˋ(this, device);
            }
        }
    }
}
