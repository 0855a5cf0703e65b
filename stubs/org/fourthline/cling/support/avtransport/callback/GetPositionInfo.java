/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): the AVTransport action GetPositionInfo. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {
    protected GetPositionInfo(Service service) {
        super(service, "GetPositionInfo");
    }

    /** The position info received. */
    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);

    @Override
    protected void handleOutput(ActionInvocation invocation, Object output) {
        received(invocation, (PositionInfo) output);
    }
}
