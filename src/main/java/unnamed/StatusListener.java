/*
 * Receives either a success string or the exception of a failure.
 */
package unnamed;

public interface StatusListener {
    void onSuccess(String value);

    void onFailure(Exception e);
}
