/*
 * Receives an activity result as an untyped object.
 */
package unnamed;

public interface ResultCallback {
    void onActivityResult(Object result);
}
