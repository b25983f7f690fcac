/*
 * Empty request class passed to StorageLoader.loadStorage.
 */
package unnamed;

public final class StorageRequest {
}
