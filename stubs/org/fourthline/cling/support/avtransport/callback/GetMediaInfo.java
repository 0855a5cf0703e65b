/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): the AVTransport action GetMediaInfo. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.MediaInfo;

public abstract class GetMediaInfo extends ActionCallback {
    protected GetMediaInfo(Service service) {
        super(service, "GetMediaInfo");
    }

    /** The media info received. */
    public abstract void received(ActionInvocation invocation, MediaInfo mediaInfo);

    @Override
    protected void handleOutput(ActionInvocation invocation, Object output) {
        received(invocation, (MediaInfo) output);
    }
}
