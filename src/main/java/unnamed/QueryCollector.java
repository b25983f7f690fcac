/*
 * Receives each value a query emits, with a resume handle, and returns a result.
 */
package unnamed;

public interface QueryCollector {
    Object emit(Object value, ResumeHandle handle);
}
