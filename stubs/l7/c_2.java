/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): an action invocation: the action's name and its input arguments. Only the members DlnaController calls, and what makes them work.
 */
package l7;

import java.util.Map;

public class c_2 {
    public final String action;
    private final Map<String, String> input;

    public c_2(String action, Map<String, String> input) {
        this.action = action;
        this.input = input;
    }

    public String input(String name) {
        return input.get(name);
    }

    @Override
    public String toString() {
        return "(ActionInvocation) " + action + " " + input;
    }
}
