/*
 * A PageCallback under the api package's name, with no members of its own.
 */
package api;

import pluginapi.PageCallback;

public interface JsCallback extends PageCallback {
}
