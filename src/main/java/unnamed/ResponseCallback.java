/*
 * Receives parsed responses through dispatchEvent and plain status strings through notifyStatus.
 */
package unnamed;

public interface ResponseCallback {
    void dispatchEvent(ApiResponse response);

    void notifyStatus(String statusString);
}
