/*
 * Method-less interface that serves only as a type for implementers.
 */
package unnamed;

public interface EngineSupplier {
}
