/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): the AVTransport action SetAVTransportURI, with the URI and its DIDL-Lite metadata. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {
    protected SetAVTransportURI(Service service, String uri, String metadata) {
        super(service, "SetAVTransportURI", "CurrentURI", uri, "CurrentURIMetaData", metadata);
    }
}
