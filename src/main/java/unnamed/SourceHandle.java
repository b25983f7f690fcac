/*
 * QuerySource subtype that adds no methods of its own.
 */
package unnamed;

public interface SourceHandle extends QuerySource {
}
