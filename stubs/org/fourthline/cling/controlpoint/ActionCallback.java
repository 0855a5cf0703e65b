/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): an action callback: it runs its action on the service's device, then reports failure, or the received result and success. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.controlpoint;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

import renderer.MediaRenderer;

public abstract class ActionCallback {
    private final Service service;
    private final ActionInvocation invocation;

    /** args are the action's input arguments as name, value pairs. */
    protected ActionCallback(Service service, String action, String... args) {
        this.service = service;
        Map<String, String> input = new LinkedHashMap<>();
        input.put("InstanceID", "0");
        for (int i = 0; i + 1 < args.length; i += 2) {
            input.put(args[i], args[i + 1]);
        }
        invocation = new ActionInvocation(action, input);
    }

    /** The action failed. */
    public abstract void failure(ActionInvocation invocation, UpnpResponse response, String defaultMsg);

    /** The action succeeded. */
    public abstract void success(ActionInvocation invocation);

    /** The action's output, before success is reported. */
    protected void handleOutput(ActionInvocation invocation, Object output) {
    }

    void run() {
        Object output;
        try {
            output = service.renderer.invoke(invocation);
        } catch (MediaRenderer.UpnpError e) {
            failure(invocation, new UpnpResponse(500, "Internal Server Error"), e.getMessage());
            return;
        }
        handleOutput(invocation, output);
        success(invocation);
    }
}
