/*
 * Mutable holder of one untyped value; SplitIterator expects a Matcher there.
 */
package unnamed;

public final class ValueHolder {
    public Object value;
}
