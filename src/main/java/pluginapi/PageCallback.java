package pluginapi;

/**
 * Sends an answer to the page: a code (0 is success), the data text, and whether the call stays
 * open for more answers.
 */
public interface PageCallback {
    void onCallback(int code, String data, boolean keepAlive);
}
