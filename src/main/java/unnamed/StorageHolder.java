/*
 * Immutable holder for a single JavaDataStorage reference.
 */
package unnamed;

import com.google.firebase.datastorage.JavaDataStorage;

public final class StorageHolder {
    public final JavaDataStorage storage;

    public StorageHolder(JavaDataStorage storage) {
        this.storage = storage;
    }
}
