/*
 * Callback that receives a single untyped result value.
 */
package app.ad.bridge;

public interface ResultCallback {
    void onResult(Object value);
}
