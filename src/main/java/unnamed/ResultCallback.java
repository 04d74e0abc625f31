/*
 * Callback that receives a single n20 result through onResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(n20 result);
}
