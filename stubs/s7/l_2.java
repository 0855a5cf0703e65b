/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): the identity of a device found on the network, with its descriptor URL. Only the members DlnaController calls, and what makes them work.
 */
package s7;

import java.net.URL;

public class l_2 extends d_2 {
    private final URL descriptorURL;

    public l_2(u_2 udn, URL descriptorURL) {
        super(udn);
        this.descriptorURL = descriptorURL;
    }

    /** The descriptor URL. */
    public URL ʾ() {
        return descriptorURL;
    }
}
