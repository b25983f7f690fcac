/*
 * Holds only a public static int, initMarker, which starts at zero.
 */
package unnamed;

public final class SourceRegistry {
    public static int initMarker;
}
