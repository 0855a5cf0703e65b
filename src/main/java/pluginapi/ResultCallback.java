/*
 * Callback that takes two values of caller-chosen types together in one onResult call.
 */
package pluginapi;

public interface ResultCallback<A, B> {
    void onResult(A a, B b);
}
