/*
 * Empty class returned by QuerySource.getDescriptor.
 */
package unnamed;

public final class SourceDescriptor {
}
