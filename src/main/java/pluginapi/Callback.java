/*
 * A PageCallback under a second name; PageAnswer implements both.
 */
package pluginapi;

public interface Callback extends PageCallback {
}
