/*
 * Holds only a public static int, initMarker, which starts at zero.
 */
package unnamed;

public final class ParcelCodec {
    public static int initMarker;
}
