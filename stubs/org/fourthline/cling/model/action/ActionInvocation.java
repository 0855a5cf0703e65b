/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): an action invocation: the action's name and its input arguments. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.model.action;

import java.util.Map;

public class ActionInvocation {
    public final String action;
    private final Map<String, String> input;

    public ActionInvocation(String action, Map<String, String> input) {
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
