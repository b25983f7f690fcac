/*
 * Forwards each emitted value and resume handle unchanged to the wrapped QueryCollector and
 * returns its result.
 */
package unnamed;

public final class CollectorWrapper implements QueryCollector {
    private final QueryCollector collector;

    public CollectorWrapper(QueryCollector collector, Object owner, int type) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, ResumeHandle handle) {
        return collector.emit(value, handle);
    }
}
