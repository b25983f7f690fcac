/*
 * Receives each new window layout value after ConsumerHandler has cast it.
 */
package unnamed;

public interface LayoutCallback {
    void onLayoutChanged(Object info);
}
