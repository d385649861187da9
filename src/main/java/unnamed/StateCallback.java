/*
 * Single-method callback that receives a StateResult.
 */
package unnamed;

public interface StateCallback {
    void onResult(StateResult result);
}
