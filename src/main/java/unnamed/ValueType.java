/*
 * Wraps a raw Class that ConsumerHandler casts incoming layout values to.
 */
package unnamed;

public final class ValueType {
    public final Class type;

    public ValueType(Class type) {
        this.type = type;
    }
}
