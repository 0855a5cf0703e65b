package pluginapi;

/**
 * A native plugin that pages call through the bridge.
 */
public interface Plugin extends api.Plugin {
}
