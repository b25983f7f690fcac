/*
 * Loads stored data for a StorageRequest and returns it untyped.
 */
package unnamed;

public interface StorageLoader {
    Object loadStorage(StorageRequest request);
}
