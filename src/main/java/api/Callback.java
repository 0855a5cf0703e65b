/*
 * A listener that receives one result of type T through onResult.
 */
package api;

public interface Callback<T> {
    void onResult(T result);
}
