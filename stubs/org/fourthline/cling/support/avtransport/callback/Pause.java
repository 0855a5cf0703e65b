/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): the AVTransport action Pause. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class Pause extends ActionCallback {
    protected Pause(Service service) {
        super(service, "Pause");
    }
}
