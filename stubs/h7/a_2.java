/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): an action callback: it runs its action on the service's device, then reports failure, or the received result and success. Only the members DlnaController calls, and what makes them work.
 */
package h7;

import java.util.LinkedHashMap;
import java.util.Map;

import s7.MediaRenderer;

public abstract class a_2 {
    private final s7.n_2 service;
    private final l7.c_2 invocation;

    /** args are the action's input arguments as name, value pairs. */
    protected a_2(s7.n_2 service, String action, String... args) {
        this.service = service;
        Map<String, String> input = new LinkedHashMap<>();
        input.put("InstanceID", "0");
        for (int i = 0; i + 1 < args.length; i += 2) {
            input.put(args[i], args[i + 1]);
        }
        invocation = new l7.c_2(action, input);
    }

    /** The action failed. */
    public abstract void ʽ(l7.c_2 invocation, n7.j_2 response, String defaultMsg);

    /** The action succeeded. */
    public abstract void ˉ(l7.c_2 invocation);

    /** The action's output, before success is reported. */
    protected void received(l7.c_2 invocation, Object output) {
    }

    void run() {
        Object output;
        try {
            output = service.renderer.invoke(invocation);
        } catch (MediaRenderer.UpnpError e) {
            ʽ(invocation, new n7.j_2(500, "Internal Server Error"), e.getMessage());
            return;
        }
        received(invocation, output);
        ˉ(invocation);
    }
}
