/*
 * Runs a query that pushes values into a collector, and returns its SourceDescriptor.
 */
package unnamed;

public interface QuerySource {
    Object queryWith(QueryCollector collector, ResumeHandle handle);

    SourceDescriptor getDescriptor();
}
